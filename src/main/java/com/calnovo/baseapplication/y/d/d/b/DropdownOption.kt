/*
 * A dropdown choice; value becomes its popup menu item id.
 */
package com.calnovo.baseapplication.y.d.d.b

data class DropdownOption(val label: String, val value: Int)
