/*
 * Lets the search tab switch between categories and its empty view, and track screens.
 */
package com.calnovo.baseapplication.t.b.b.b

interface SearchContainerView {
  fun showCategories(clearFocus: Boolean)
  fun showEmptyView()
  fun trackScreen(vararg params: String)
}
