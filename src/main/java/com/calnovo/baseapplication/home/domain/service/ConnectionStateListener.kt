/*
 * Lets an added tab fragment hear of network loss and return; HomeActivity makes these calls on
 * the UI thread.
 */
package com.calnovo.baseapplication.home.domain.service

interface ConnectionStateListener {
  fun onConnectionAvailable()

  fun onConnectionLost()
}
