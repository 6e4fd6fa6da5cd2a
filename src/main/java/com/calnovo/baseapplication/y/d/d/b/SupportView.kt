package com.calnovo.baseapplication.y.d.d.b

interface SupportView : g_2 {
  fun onNetworkError()
}
