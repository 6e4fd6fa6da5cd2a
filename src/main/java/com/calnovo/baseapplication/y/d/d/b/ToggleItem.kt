package com.calnovo.baseapplication.y.d.d.b

/** Switch row; [onChecked] gets every change the user makes. */
class ToggleItem(
  val title: String,
  val description: String,
  val onChecked: (Boolean) -> Unit,
  var checked: Boolean
) : SettingsListItem
