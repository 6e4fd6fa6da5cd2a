/*
 * Reads and stores the reader SDK settings: auto-delete mode, mobile-data downloads and thumbnail
 * navigation.
 */
package com.calnovo.baseapplication.c.a

import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode

/** The reader SDK's own settings. */
interface CalnovoSdkInteractor {
  fun getAutoDeleteMode(): AutoDeleteMode
  fun saveAutoDeleteMode(mode: AutoDeleteMode)
  fun allowMobileDataDownloads(): Boolean
  fun enableThumbnailsNavigation(): Boolean
}
