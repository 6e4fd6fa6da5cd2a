/*
 * Callbacks for a forgot-password screen: each outcome (success, unexpected, network, e-mail or
 * authentication failure) and showing or hiding loading.
 */
package com.calnovo.baseapplication.y.d.e.c

/** Forgot-password view. */
interface ForgotPasswordView {
  fun onSuccess()

  fun onUnexpectedError()

  fun onNetworkError()

  fun incorrectEmail()

  fun onAuthenticationFailed(errorCode: String, errorMessage: String)

  fun showLoading()

  fun hideLoading()
}
