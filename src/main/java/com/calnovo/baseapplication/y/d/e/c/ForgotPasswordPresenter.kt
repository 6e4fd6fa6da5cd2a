/*
 * Declares the forgot-password logic: start a reset for an e-mail, supply text overrides and a
 * success message, handle cancelled loading.
 */
package com.calnovo.baseapplication.y.d.e.c

import com.calnovo.baseapplication.y.c.ForgotPasswordText

/** Forgot-password presenter. */
interface ForgotPasswordPresenter {
  fun forgotPasswordProcess(email: String)

  fun getTextsToOverride(): MutableMap<ForgotPasswordText, Int>

  fun forgotPasswordSuccessMessage(): Int

  fun onLoadingCancelled()
}
