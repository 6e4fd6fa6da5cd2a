package com.calnovo.baseapplication.t.b.a

import f.k.c.i.d.ConfigurationRepository
import com.calnovo.baseapplication.t.b.b.b.SearchContainerView

/** The search tab shows the categories when the configuration has them, else the empty state. */
class SearchContainerPresenterImpl(
  private val view: SearchContainerView,
  private val configurationRepository: ConfigurationRepository
) : SearchContainerPresenter {
  override fun shouldShowCategories(show: Boolean) {
    if (show && configurationRepository.hasCategories()) view.showCategories(false) else view.showEmptyView()
  }
}
