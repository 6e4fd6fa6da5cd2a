package com.calnovo.baseapplication.y.d.d.b

/** Version row. */
class VersionItem(val title: String, val subtitle: String, val onElementClicked: () -> Unit) : SettingsListItem
