/*
 * Gathers the settings screen's data: a test-mode flag in a private preferences file named
 * "settings", the signed-in e-mail, device metadata, and checks for connectivity and a contact
 * link.
 */
package com.calnovo.baseapplication.u.b

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.pastel.journal.R
import f.k.c.i.d.e.UserRepository
import f.k.d.c.c.DeviceMetadata

interface SettingsInteractor {
  fun isTestModeEnabled(): Boolean
  fun enableTestMode()
  fun disableTestMode()
  fun getUserInformation(): UserInformation
  fun getDeviceMetadata(): DeviceMetadata
  fun isConnectedToInternet(): Boolean
  fun hasContactUsUrl(): Boolean
}

data class UserInformation(val email: String?)

class SettingsInteractorImpl(private val context: Context, private val session: UserRepository) : SettingsInteractor {
  private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

  /**
   * Defaults to false until enableTestMode stores true.
   */
  override fun isTestModeEnabled() = prefs.getBoolean(TEST_MODE, false)

  override fun enableTestMode() = prefs.edit().putBoolean(TEST_MODE, true).apply()

  override fun disableTestMode() = prefs.edit().putBoolean(TEST_MODE, false).apply()

  override fun getUserInformation() = UserInformation(session.getEmail())

  override fun getDeviceMetadata() = DeviceMetadata(
      context.getString(R.string.application_name),
      context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "",
      "Android ${Build.VERSION.RELEASE}",
      "${Build.MANUFACTURER} ${Build.MODEL}",
      session.getEmail())

  @Suppress("DEPRECATION")
  override fun isConnectedToInternet() =
      (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

  /**
   * An empty contact_us_url string resource means there is no link to offer.
   */
  override fun hasContactUsUrl() = context.getString(R.string.contact_us_url).isNotEmpty()

  private companion object {
    const val TEST_MODE = "test_mode"
  }
}
