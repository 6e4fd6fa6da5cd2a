/*
 * A settings list that also shows loading and network or unexpected errors.
 */
package com.calnovo.baseapplication.y.d.d.b

interface NotificationsView : SettingsListView {
  fun showLoading()
  fun hideLoading()
  fun onNetworkError()
  fun onUnexpectedError()
}
