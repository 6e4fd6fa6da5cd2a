package com.calnovo.baseapplication.i.b

import com.calnovo.baseapplication.i.c.lc
import com.calnovo.baseapplication.t.b.b.b.SearchFragment

/** SearchComponent. */
class v0 private constructor(private val applicationComponent: ApplicationComponent, private val searchModule: lc) {
  fun inject(fragment: SearchFragment) {
    fragment.injectedPresenter = searchModule.provideSearchContainerPresenter(applicationComponent)
  }

  class Builder {
    private var applicationComponent: ApplicationComponent? = null
    private var searchModule: lc? = null

    fun applicationComponent(component: ApplicationComponent) = apply { applicationComponent = component }
    fun searchModule(module: lc) = apply { searchModule = module }
    fun build() = v0(checkNotNull(applicationComponent), checkNotNull(searchModule))
  }

  companion object {
    @JvmStatic fun builder() = Builder()
  }
}
