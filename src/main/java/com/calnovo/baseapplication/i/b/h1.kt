package com.calnovo.baseapplication.i.b

import com.calnovo.baseapplication.i.c.a
import com.calnovo.baseapplication.i.c.xe
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignInButtonView
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignInLabelView
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignUpLabelView

/** Zenith option views' component; builds without an activity module. */
class h1 private constructor(private val app: ApplicationComponent, private val module: xe, private val activityModule: a?) {
  fun inject(view: ZenithSignInButtonView) {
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
    private var zenithAuthModule: xe? = null
    private var activityModule: a? = null

    fun applicationComponent(component: ApplicationComponent) = apply { applicationComponent = component }
    fun zenithAuthModule(module: xe) = apply { zenithAuthModule = module }
    fun activityModule(module: a) = apply { activityModule = module }

    fun build() = h1(checkNotNull(applicationComponent), checkNotNull(zenithAuthModule), activityModule)
  }

  companion object {
    @JvmStatic fun builder() = Builder()
  }
}
