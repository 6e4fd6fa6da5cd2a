/*
 * Gives Auth0LoginView and Auth0SignUpLabelView their presenters, made by Auth0AuthModule from the
 * application component and an activity module that may be absent. The Builder collects the parts.
 * build throws IllegalStateException if the application component or the module was not set, while
 * a missing activity module is passed on as null.
 */
package com.calnovo.baseapplication.i.b

import com.calnovo.baseapplication.i.c.ActivityModule
import com.calnovo.baseapplication.i.c.Auth0AuthModule
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0LoginView
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignUpLabelView

/** Auth0 option views' component; builds without an activity module. */
class Auth0AuthComponent private constructor(private val app: ApplicationComponent, private val module: Auth0AuthModule, private val activityModule: ActivityModule?) {
  fun inject(view: Auth0LoginView) {
    // Each inject makes a new presenter, so the two views never share one.
    view.presenter = module.provideAuth0Presenter(app, activityModule)
  }

  fun inject(view: Auth0SignUpLabelView) {
    view.presenter = module.provideAuth0Presenter(app, activityModule)
  }

  class Builder {
    private var applicationComponent: ApplicationComponent? = null
    private var auth0AuthModule: Auth0AuthModule? = null
    private var activityModule: ActivityModule? = null

    fun applicationComponent(component: ApplicationComponent) = apply { applicationComponent = component }
    fun auth0AuthModule(module: Auth0AuthModule) = apply { auth0AuthModule = module }
    fun activityModule(module: ActivityModule) = apply { activityModule = module }

    fun build() = Auth0AuthComponent(checkNotNull(applicationComponent), checkNotNull(auth0AuthModule), activityModule)
  }

  companion object {
    @JvmStatic fun builder() = Builder()
  }
}
