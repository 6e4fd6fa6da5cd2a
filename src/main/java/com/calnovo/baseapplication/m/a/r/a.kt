package com.calnovo.baseapplication.m.a.r

import java.io.Serializable

/** CategoryEntity. */
data class a(val id: Int, val name: String) : Serializable
