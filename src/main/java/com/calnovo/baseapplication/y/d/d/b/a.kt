package com.calnovo.baseapplication.y.d.d.b

/** Clickable row; with an image or a description it is a card (icon, title, text). */
class a(
  val title: String,
  val description: String? = null,
  val image: k_2? = null,
  val onElementClicked: (() -> Unit)? = null
) : f_2
