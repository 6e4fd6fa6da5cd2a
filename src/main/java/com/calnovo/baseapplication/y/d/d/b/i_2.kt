package com.calnovo.baseapplication.y.d.d.b

data class i_2(val label: String, val value: Int)
