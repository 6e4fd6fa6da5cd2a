package com.calnovo.baseapplication.y.d.d.b

interface n {
  fun goToFaqsAndHelp()
  fun goToLibrary()
  fun startLibrarySync()
}
