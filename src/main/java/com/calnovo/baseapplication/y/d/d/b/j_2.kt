package com.calnovo.baseapplication.y.d.d.b

/** Two-line clickable row. */
class j_2(val title: String, val description: String, val action: () -> Unit) : f_2
