package com.calnovo.baseapplication.y.d.d.b

/** Sync library screen. */
interface m {
  fun onNetworkError()
  fun launchSyncService()
}
