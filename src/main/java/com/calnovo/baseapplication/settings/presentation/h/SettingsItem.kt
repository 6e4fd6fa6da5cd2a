package com.calnovo.baseapplication.settings.presentation.h

/** An entry of the More menu; [icon] is a drawable or Menu.NONE. */
data class SettingsItem(val title: String, val icon: Int, val id: Int)
