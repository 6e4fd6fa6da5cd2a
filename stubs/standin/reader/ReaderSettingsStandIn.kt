// Stands in for the reader SDK's settings store (one store, read and written through both app interfaces).
package standin.reader

import android.content.SharedPreferences
import com.calnovo.baseapplication.c.a.CalnovoSdkInteractor
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

class ReaderSettingsStandIn(private val prefs: SharedPreferences) : com.calnovo.baseapplication.c.a.j.ReaderConfigurationRepository, CalnovoSdkInteractor {
  override fun getDefaultReadingMode() = prefs.getInt(READ_MODE, ReadMode.PDF.value)
  override fun canDownloadUsingCellular() = prefs.getBoolean(CELLULAR, false)
  override fun shouldEnableThumbnailNavigation() = prefs.getBoolean(THUMBNAILS, true)
  override fun saveDefaultReadingMode(mode: Int) = prefs.edit().putInt(READ_MODE, mode).apply()
  override fun saveDownloadUsingCellular(value: Boolean) = prefs.edit().putBoolean(CELLULAR, value).apply()
  override fun saveEnableThumbnailNavigation(value: Boolean) = prefs.edit().putBoolean(THUMBNAILS, value).apply()
  override fun getAutoDeleteMode() = AutoDeleteMode.valueOf(prefs.getString(AUTO_DELETE, null) ?: AutoDeleteMode.NEVER.name)
  override fun saveAutoDeleteMode(mode: AutoDeleteMode) = prefs.edit().putString(AUTO_DELETE, mode.name).apply()
  override fun allowMobileDataDownloads() = canDownloadUsingCellular()
  override fun enableThumbnailsNavigation() = shouldEnableThumbnailNavigation()

  private companion object {
    const val READ_MODE = "default_reading_mode"
    const val CELLULAR = "download_using_cellular"
    const val THUMBNAILS = "thumbnail_navigation"
    const val AUTO_DELETE = "auto_delete_mode"
  }
}
