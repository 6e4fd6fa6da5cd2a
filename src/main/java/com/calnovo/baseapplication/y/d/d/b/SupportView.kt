/*
 * A support settings list that can also report a network error.
 */
package com.calnovo.baseapplication.y.d.d.b

interface SupportView : SettingsListView {
  fun onNetworkError()
}
