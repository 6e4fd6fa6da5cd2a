package com.calnovo.baseapplication.y.d.d.b

/** A row icon. */
sealed class ItemIcon {
  class Resource(val drawableRes: Int) : ItemIcon()
}
