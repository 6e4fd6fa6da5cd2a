package com.calnovo.baseapplication.y.d.d.b

interface NotificationsView : g_2 {
  fun showLoading()
  fun hideLoading()
  fun onNetworkError()
  fun onUnexpectedError()
}
