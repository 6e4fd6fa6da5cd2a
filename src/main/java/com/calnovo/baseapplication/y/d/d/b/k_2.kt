package com.calnovo.baseapplication.y.d.d.b

/** A row icon. */
sealed class k_2 {
  class b(val drawableRes: Int) : k_2()
}
