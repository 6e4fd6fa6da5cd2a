package com.calnovo.baseapplication.t.b.a

/** SearchContainerPresenter */
interface d {
  fun shouldShowCategories(show: Boolean)
}
