/*
 * Drives a settings list: first load, pull-to-refresh and click tracking.
 */
package com.calnovo.baseapplication.y.d.d.b

import android.util.SparseArray

interface SettingsListPresenter {
  fun onRefresh()
  fun onViewCreated()
  fun trackClick(nameId: Int, attributes: SparseArray<String>? = null)
}
