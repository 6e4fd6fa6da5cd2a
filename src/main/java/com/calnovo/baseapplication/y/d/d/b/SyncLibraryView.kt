package com.calnovo.baseapplication.y.d.d.b

/** Sync library screen. */
interface SyncLibraryView {
  fun onNetworkError()
  fun launchSyncService()
}
