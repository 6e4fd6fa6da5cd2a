/*
 * Injects a presenter into each of ZenithSignInButtonView, ZenithSignInLabelView and
 * ZenithSignUpLabelView, all made by the same provideZenithPresenter call. build requires the
 * application component and the module. The activity module is optional and reaches the presenter
 * as null when it is not set.
 */
package com.calnovo.baseapplication.i.b

import com.calnovo.baseapplication.i.c.ActivityModule
import com.calnovo.baseapplication.i.c.ZenithAuthModule
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignInButtonView
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignInLabelView
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignUpLabelView

/** Zenith option views' component; builds without an activity module. */
class ZenithAuthComponent private constructor(private val app: ApplicationComponent, private val module: ZenithAuthModule, private val activityModule: ActivityModule?) {
  fun inject(view: ZenithSignInButtonView) {
    // Each inject makes a new presenter, so the three views each hold their own, even though all
    // three are built the same way.
    view.presenter = module.provideZenithPresenter(app, activityModule)
  }

  fun inject(view: ZenithSignInLabelView) {
    view.presenter = module.provideZenithPresenter(app, activityModule)
  }

  fun inject(view: ZenithSignUpLabelView) {
    view.presenter = module.provideZenithPresenter(app, activityModule)
  }

  class Builder {
    private var applicationComponent: ApplicationComponent? = null
    private var zenithAuthModule: ZenithAuthModule? = null
    private var activityModule: ActivityModule? = null

    fun applicationComponent(component: ApplicationComponent) = apply { applicationComponent = component }
    fun zenithAuthModule(module: ZenithAuthModule) = apply { zenithAuthModule = module }
    fun activityModule(module: ActivityModule) = apply { activityModule = module }

    fun build() = ZenithAuthComponent(checkNotNull(applicationComponent), checkNotNull(zenithAuthModule), activityModule)
  }

  companion object {
    @JvmStatic fun builder() = Builder()
  }
}
