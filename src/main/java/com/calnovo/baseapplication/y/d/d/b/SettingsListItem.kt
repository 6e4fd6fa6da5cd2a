package com.calnovo.baseapplication.y.d.d.b

/** A row of a settings list. */
interface SettingsListItem
