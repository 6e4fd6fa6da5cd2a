package com.calnovo.baseapplication.y.d.d.b

/** Two-line clickable row. */
class TwoLineItem(val title: String, val description: String, val action: () -> Unit) : SettingsListItem
