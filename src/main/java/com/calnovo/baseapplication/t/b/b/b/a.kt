package com.calnovo.baseapplication.t.b.b.b

/** SearchContainerView */
interface a {
  fun showCategories(clearFocus: Boolean)
  fun showEmptyView()
  fun trackScreen(vararg params: String)
}
