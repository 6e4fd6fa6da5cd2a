package com.calnovo.baseapplication.y.d.e.c

import com.calnovo.baseapplication.y.c.h_2

/** Forgot-password presenter. */
interface a {
  fun forgotPasswordProcess(email: String)

  fun getTextsToOverride(): MutableMap<h_2, Int>

  fun forgotPasswordSuccessMessage(): Int

  fun onLoadingCancelled()
}
