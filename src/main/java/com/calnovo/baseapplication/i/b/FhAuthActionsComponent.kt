/*
 * Gives FhPartialSignInButtonView and FhSignInButtonView their presenters from
 * FhAuthActionsModule, using the application component and an optional activity module. build
 * throws IllegalStateException when the application component or the module is unset. A missing
 * activity module reaches both presenters as null.
 */
package com.calnovo.baseapplication.i.b

import com.calnovo.baseapplication.i.c.ActivityModule
import com.calnovo.baseapplication.i.c.FhAuthActionsModule
import com.calnovo.baseapplication.user.presentation.view.custom.FhPartialSignInButtonView
import com.calnovo.baseapplication.user.presentation.view.custom.FhSignInButtonView

/** FH option views' component; builds without an activity module. */
class FhAuthActionsComponent private constructor(private val app: ApplicationComponent, private val module: FhAuthActionsModule, private val activityModule: ActivityModule?) {
  fun inject(view: FhPartialSignInButtonView) {
    // This presenter gets only analytics and the activity module, not the sign-in or user members
    // that the other one uses.
    view.presenter = module.provideFhPartialSignInPresenter(app, activityModule)
  }

  fun inject(view: FhSignInButtonView) {
    // A new FhSignInPresenter on each call.
    view.presenter = module.provideFhSignInPresenter(app, activityModule)
  }

  class Builder {
    private var applicationComponent: ApplicationComponent? = null
    private var fhAuthActionsModule: FhAuthActionsModule? = null
    private var activityModule: ActivityModule? = null

    fun applicationComponent(component: ApplicationComponent) = apply { applicationComponent = component }
    fun fhAuthActionsModule(module: FhAuthActionsModule) = apply { fhAuthActionsModule = module }
    fun activityModule(module: ActivityModule) = apply { activityModule = module }

    fun build() = FhAuthActionsComponent(checkNotNull(applicationComponent), checkNotNull(fhAuthActionsModule), activityModule)
  }

  companion object {
    @JvmStatic fun builder() = Builder()
  }
}
