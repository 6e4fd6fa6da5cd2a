package com.calnovo.baseapplication.i.b

import com.calnovo.baseapplication.i.c.g5
import com.calnovo.baseapplication.i.c.gd
import com.calnovo.baseapplication.k.b.c.d.StorefrontFragment

/** StorefrontComponent. */
class a1 private constructor(
  private val applicationComponent: ApplicationComponent,
  private val fragmentModule: g5,
  private val storefrontModule: gd
) {
  fun inject(fragment: StorefrontFragment) {
    fragment.presenter = storefrontModule.provideStorefrontPresenter(applicationComponent, fragmentModule.appNavigator)
  }

  class Builder {
    private var applicationComponent: ApplicationComponent? = null
    private var fragmentModule: g5? = null
    private var storefrontModule: gd? = null

    fun applicationComponent(component: ApplicationComponent) = apply { applicationComponent = component }
    fun fragmentModule(module: g5) = apply { fragmentModule = module }
    fun storefrontModule(module: gd) = apply { storefrontModule = module }

    fun build() = a1(checkNotNull(applicationComponent), checkNotNull(fragmentModule), checkNotNull(storefrontModule))
  }

  companion object {
    @JvmStatic fun builder() = Builder()
  }
}
