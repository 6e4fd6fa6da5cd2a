package com.calnovo.baseapplication.settings.presentation.h

data class d_2(val name: String, val license: String)
