package com.calnovo.baseapplication.c.b.i

/** Keeps the first letter and the domain of an e-mail address: "john@mail.com" -> "j***@mail.com". */
fun maskEmail(email: String): String {
  val at = email.indexOf('@')
  if (at <= 1) return email
  return email.substring(0, 1) + "*".repeat(at - 1) + email.substring(at)
}
