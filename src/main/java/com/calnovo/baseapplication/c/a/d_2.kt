package com.calnovo.baseapplication.c.a

import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode

/** The reader SDK's own settings. */
interface d_2 {
  fun getAutoDeleteMode(): AutoDeleteMode
  fun saveAutoDeleteMode(mode: AutoDeleteMode)
  fun allowMobileDataDownloads(): Boolean
  fun enableThumbnailsNavigation(): Boolean
}
