/*
 * A single decision: whether the search tab may show its categories.
 */
package com.calnovo.baseapplication.t.b.a

interface SearchContainerPresenter {
  fun shouldShowCategories(show: Boolean)
}
