package com.calnovo.baseapplication.home.domain.service

/** ConnectionStateListener. */
interface a {
  fun onConnectionAvailable()

  fun onConnectionLost()
}
