/*
 * Builds and injects StorefrontFragment's presenter from the application component, a
 * StorefrontModule holding the view, and a FragmentModule that supplies navigation. build requires
 * all three parts.
 */
package com.calnovo.baseapplication.i.b

import com.calnovo.baseapplication.i.c.FragmentModule
import com.calnovo.baseapplication.i.c.StorefrontModule
import com.calnovo.baseapplication.k.b.c.d.StorefrontFragment

class StorefrontComponent private constructor(
  private val applicationComponent: ApplicationComponent,
  private val fragmentModule: FragmentModule,
  private val storefrontModule: StorefrontModule
) {
  fun inject(fragment: StorefrontFragment) {
    // appNavigator is a getter that calls requireActivity, so this must run while the fragment is
    // attached, or it throws IllegalStateException. Each read makes a new navigator.
    fragment.presenter = storefrontModule.provideStorefrontPresenter(applicationComponent, fragmentModule.appNavigator)
  }

  class Builder {
    private var applicationComponent: ApplicationComponent? = null
    private var fragmentModule: FragmentModule? = null
    private var storefrontModule: StorefrontModule? = null

    fun applicationComponent(component: ApplicationComponent) = apply { applicationComponent = component }
    fun fragmentModule(module: FragmentModule) = apply { fragmentModule = module }
    fun storefrontModule(module: StorefrontModule) = apply { storefrontModule = module }

    fun build() = StorefrontComponent(checkNotNull(applicationComponent), checkNotNull(fragmentModule), checkNotNull(storefrontModule))
  }

  companion object {
    @JvmStatic fun builder() = Builder()
  }
}
