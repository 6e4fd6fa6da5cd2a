/*
 * Sets SearchFragment's injectedPresenter, built by SearchModule from the application component
 * alone. build throws IllegalStateException if either builder part is unset.
 */
package com.calnovo.baseapplication.i.b

import com.calnovo.baseapplication.i.c.SearchModule
import com.calnovo.baseapplication.t.b.b.b.SearchFragment

class SearchComponent private constructor(private val applicationComponent: ApplicationComponent, private val searchModule: SearchModule) {
  fun inject(fragment: SearchFragment) {
    // A new presenter is made on each call.
    fragment.injectedPresenter = searchModule.provideSearchContainerPresenter(applicationComponent)
  }

  class Builder {
    private var applicationComponent: ApplicationComponent? = null
    private var searchModule: SearchModule? = null

    fun applicationComponent(component: ApplicationComponent) = apply { applicationComponent = component }
    fun searchModule(module: SearchModule) = apply { searchModule = module }
    fun build() = SearchComponent(checkNotNull(applicationComponent), checkNotNull(searchModule))
  }

  companion object {
    @JvmStatic fun builder() = Builder()
  }
}
