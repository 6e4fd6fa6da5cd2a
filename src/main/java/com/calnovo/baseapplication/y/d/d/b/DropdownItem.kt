package com.calnovo.baseapplication.y.d.d.b

/** Dropdown row: options from [menuLayout] (menu item ids) or [options] (their values). */
class DropdownItem(
  val title: String,
  val description: String,
  val saveAction: (Int) -> Unit,
  val menuLayout: Int? = null,
  val options: List<DropdownOption> = emptyList(),
  var selectedOption: Int
) : SettingsListItem
