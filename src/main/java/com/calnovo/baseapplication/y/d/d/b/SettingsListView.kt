package com.calnovo.baseapplication.y.d.d.b

/** A settings list: shows the rows, skipping null slots. */
interface SettingsListView {
  fun setup(items: List<SettingsListItem?>)
}
