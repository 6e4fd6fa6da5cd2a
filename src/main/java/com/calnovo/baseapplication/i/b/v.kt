package com.calnovo.baseapplication.i.b

import com.calnovo.baseapplication.i.c.a
import com.calnovo.baseapplication.i.c.c4
import com.calnovo.baseapplication.user.presentation.view.custom.FhPartialSignInButtonView
import com.calnovo.baseapplication.user.presentation.view.custom.FhSignInButtonView

/** FH option views' component; builds without an activity module. */
class v private constructor(private val app: ApplicationComponent, private val module: c4, private val activityModule: a?) {
  fun inject(view: FhPartialSignInButtonView) {
    view.presenter = module.provideFhPartialSignInPresenter(app, activityModule)
  }

  fun inject(view: FhSignInButtonView) {
    view.presenter = module.provideFhSignInPresenter(app, activityModule)
  }

  class Builder {
    private var applicationComponent: ApplicationComponent? = null
    private var fHAuthActionsModule: c4? = null
    private var activityModule: a? = null

    fun applicationComponent(component: ApplicationComponent) = apply { applicationComponent = component }
    fun fHAuthActionsModule(module: c4) = apply { fHAuthActionsModule = module }
    fun activityModule(module: a) = apply { activityModule = module }

    fun build() = v(checkNotNull(applicationComponent), checkNotNull(fHAuthActionsModule), activityModule)
  }

  companion object {
    @JvmStatic fun builder() = Builder()
  }
}
