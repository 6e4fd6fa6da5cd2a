/*
 * Settings list fragment that formats the app version line and shows a toast when test mode is
 * switched on or off.
 */
package com.calnovo.baseapplication.settings.presentation

import android.content.pm.PackageManager
import android.widget.Toast
import com.pastel.journal.R

class SettingsView : com.calnovo.baseapplication.y.d.d.b.s.SettingsListFragment() {

  fun getVersion(): String =
      try {
        // Returns an empty string when the fragment has no activity or when the package lookup
        // fails.
        activity?.let { activity ->
          val packManager = activity.packageManager
          val packageInfo = packManager.getPackageInfo(activity.packageName, 0)
          // A null versionName becomes empty. With versionName 2.0 and label QA the argument is
          // "2.0   QA": one space here plus the two spaces the label helper adds.
          getString(R.string.settings_version, "${packageInfo?.versionName ?: ""} ${getZenithEnvironmentLabel()}")
        } ?: ""
      } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
        ""
      }

  fun showTestModeEnabled() {
    Toast.makeText(activity, "Test Mode Enabled", Toast.LENGTH_LONG).show()
  }

  fun showTestModeDisabled() {
    Toast.makeText(activity, "Test Mode Disabled", Toast.LENGTH_LONG).show()
  }

  private fun getZenithEnvironmentLabel(): String {
    val zenithLabel = resources.getString(R.string.zenith_environment_label)
    return if (zenithLabel.isNotEmpty()) "  $zenithLabel" else ""
  }
}
