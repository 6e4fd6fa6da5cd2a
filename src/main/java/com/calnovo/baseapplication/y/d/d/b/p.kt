package com.calnovo.baseapplication.y.d.d.b

/** Version row. */
class p(val title: String, val subtitle: String, val onElementClicked: () -> Unit) : f_2
