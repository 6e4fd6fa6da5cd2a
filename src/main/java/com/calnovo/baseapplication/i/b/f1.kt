package com.calnovo.baseapplication.i.b

import com.calnovo.baseapplication.i.c.qe
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity

/** ThirdPartyLicenseComponent. */
class f1 private constructor(private val applicationComponent: ApplicationComponent, private val module: qe) {
  fun inject(activity: ThirdPartyLibrariesActivity) {
    activity.presenterField = module.presenter(applicationComponent.coroutineDispatchers)
  }

  class Builder {
    private var applicationComponent: ApplicationComponent? = null
    private var module: qe? = null

    fun applicationComponent(component: ApplicationComponent) = apply { applicationComponent = component }

    fun thirdPartyLicenseModule(module: qe) = apply { this.module = module }

    fun build() = f1(applicationComponent!!, module!!)
  }

  companion object {
    fun builder() = Builder()
  }
}
