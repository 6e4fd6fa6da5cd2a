/*
 * Section header row; SettingsListAdapter shows only its title.
 */
package com.calnovo.baseapplication.y.d.d.b

class TitleSection(val title: String) : SettingsListItem
