package com.calnovo.baseapplication.y.d.d.b

import android.util.SparseArray

interface h_2 {
  fun onRefresh()
  fun onViewCreated()
  fun trackClick(nameId: Int, attributes: SparseArray<String>? = null)
}
