package com.calnovo.baseapplication.i.b

import com.calnovo.baseapplication.i.c.a
import com.calnovo.baseapplication.i.c.k1
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0LoginView
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignUpLabelView

/** Auth0 option views' component; builds without an activity module. */
class m private constructor(private val app: ApplicationComponent, private val module: k1, private val activityModule: a?) {
  fun inject(view: Auth0LoginView) {
    view.presenter = module.provideAuth0Presenter(app, activityModule)
  }

  fun inject(view: Auth0SignUpLabelView) {
    view.presenter = module.provideAuth0Presenter(app, activityModule)
  }

  class Builder {
    private var applicationComponent: ApplicationComponent? = null
    private var auth0AuthModule: k1? = null
    private var activityModule: a? = null

    fun applicationComponent(component: ApplicationComponent) = apply { applicationComponent = component }
    fun auth0AuthModule(module: k1) = apply { auth0AuthModule = module }
    fun activityModule(module: a) = apply { activityModule = module }

    fun build() = m(checkNotNull(applicationComponent), checkNotNull(auth0AuthModule), activityModule)
  }

  companion object {
    @JvmStatic fun builder() = Builder()
  }
}
