package com.calnovo.baseapplication.y.c.q

import com.calnovo.baseapplication.y.c.h_2

/** Forgot-password interactor. */
interface a {
  fun validateEmail(email: String): Boolean

  suspend fun forgotPassword(email: String)

  fun overrideTexts(): MutableMap<h_2, Int>

  fun overridePasswordSuccessMessage(): Int?
}
