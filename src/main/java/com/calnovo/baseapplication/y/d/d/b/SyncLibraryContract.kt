/*
 * Library sync actions: help page, library, and starting the sync.
 */
package com.calnovo.baseapplication.y.d.d.b

interface SyncLibraryContract {
  fun goToFaqsAndHelp()
  fun goToLibrary()
  fun startLibrarySync()
}
