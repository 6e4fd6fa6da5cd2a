package com.calnovo.baseapplication.y.d.d.b.s

/** The settings list screens; the name travels in the host's intent. */
enum class SettingsScreen { ABOUT, SUPPORT, PREFERENCES, HOW_TO_NAVIGATE, LIBRARY_STORAGE, DOWNLOAD_OPTIONS, READER, NOTIFICATIONS }
