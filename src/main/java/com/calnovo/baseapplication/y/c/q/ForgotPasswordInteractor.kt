/*
 * Contract of the forgot-password logic: e-mail check, reset request and configuration-driven text
 * overrides.
 */
package com.calnovo.baseapplication.y.c.q

import com.calnovo.baseapplication.y.c.ForgotPasswordText

/** Forgot-password interactor. */
interface ForgotPasswordInteractor {
  fun validateEmail(email: String): Boolean

  suspend fun forgotPassword(email: String)

  fun overrideTexts(): MutableMap<ForgotPasswordText, Int>

  fun overridePasswordSuccessMessage(): Int?
}
