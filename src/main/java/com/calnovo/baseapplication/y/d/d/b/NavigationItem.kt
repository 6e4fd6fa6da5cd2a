package com.calnovo.baseapplication.y.d.d.b

/** Clickable row; with an image or a description it is a card (icon, title, text). */
class NavigationItem(
  val title: String,
  val description: String? = null,
  val image: ItemIcon? = null,
  val onElementClicked: (() -> Unit)? = null
) : SettingsListItem
