/*
 * Sets ThirdPartyLibrariesActivity's presenterField from ThirdPartyLicenseModule and the app's
 * coroutine dispatchers.
 */
package com.calnovo.baseapplication.i.b

import com.calnovo.baseapplication.i.c.ThirdPartyLicenseModule
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity

class ThirdPartyLicenseComponent private constructor(private val applicationComponent: ApplicationComponent, private val module: ThirdPartyLicenseModule) {
  fun inject(activity: ThirdPartyLibrariesActivity) {
    activity.presenterField = module.presenter(applicationComponent.coroutineDispatchers)
  }

  class Builder {
    private var applicationComponent: ApplicationComponent? = null
    private var module: ThirdPartyLicenseModule? = null

    fun applicationComponent(component: ApplicationComponent) = apply { applicationComponent = component }

    fun thirdPartyLicenseModule(module: ThirdPartyLicenseModule) = apply { this.module = module }

    /**
     * A missing part fails here with NullPointerException from !!, not with the
     * IllegalStateException that checkNotNull gives in the other components.
     */
    fun build() = ThirdPartyLicenseComponent(applicationComponent!!, module!!)
  }

  companion object {
    fun builder() = Builder()
  }
}
