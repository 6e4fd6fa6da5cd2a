package com.calnovo.baseapplication.y.d.d.b

/** A settings list: shows the rows, skipping null slots. */
interface g_2 {
  fun setup(items: List<f_2?>)
}
