package com.calnovo.baseapplication.y.c

/** Texts of the forgot-password page that the configuration may replace. */
enum class ForgotPasswordText { TITLE, DESCRIPTION, BUTTON }
