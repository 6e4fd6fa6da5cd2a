/*
 * Serializable pair of a category's numeric id and its display name.
 */
package com.calnovo.baseapplication.m.a.r

import java.io.Serializable

data class CategoryEntity(val id: Int, val name: String) : Serializable
