package com.calnovo.baseapplication.c.a.j

/** The reader's configuration as the app writes it. */
interface ReaderConfigurationRepository {
  fun getDefaultReadingMode(): Int
  fun canDownloadUsingCellular(): Boolean
  fun shouldEnableThumbnailNavigation(): Boolean
  fun saveDefaultReadingMode(mode: Int)
  fun saveDownloadUsingCellular(value: Boolean)
  fun saveEnableThumbnailNavigation(value: Boolean)
}
