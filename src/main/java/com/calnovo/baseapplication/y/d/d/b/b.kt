package com.calnovo.baseapplication.y.d.d.b

/** Dropdown row: options from [menuLayout] (menu item ids) or [options] (their values). */
class b(
  val title: String,
  val description: String,
  val saveAction: (Int) -> Unit,
  val menuLayout: Int? = null,
  val options: List<i_2> = emptyList(),
  var selectedOption: Int
) : f_2
