/*
 * Each getter has a matching save, except for the login state, the two e-mail notification flags
 * and the reading-mode labels, which can only be read here. The default reading mode is read as an
 * Int but saved as a ReadMode.
 */
package com.calnovo.baseapplication.u.b

import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

/** Preferences of the library, downloads, reader and notifications. */
interface AppPreferencesInteractor {
  fun isUserLogged(): Boolean
  fun getAutomaticallyDownloadIssues(): Boolean
  fun getDefaultReadingMode(): Int
  fun getDownloadUsingCellular(): Boolean
  fun getEnableThumbnailNavigation(): Boolean
  fun getHasDeliveryEmailNotification(): Boolean
  fun getHasMarketingEmailNotification(): Boolean
  fun getReadingModes(): Array<String>
  fun saveAutomaticallyDownloadIssues(automaticallyDownloadIssues: Boolean)
  fun saveDefaultReadingMode(mode: ReadMode)
  fun saveDownloadUsingCellular(canDownloadUsingCellular: Boolean)
  fun saveEnableThumbnailNavigation(enableThumbnailNavigation: Boolean)
  fun getAutoDeleteMode(): AutoDeleteMode
  fun saveAutoDeleteMode(autoDeleteMode: AutoDeleteMode)
}
