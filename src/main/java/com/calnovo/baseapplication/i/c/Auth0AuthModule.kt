/*
 * Builds a new Auth0Presenter on every call from the application component's analytics,
 * auth0SignIn, user repository and dispatchers, plus the optional activity module.
 */
package com.calnovo.baseapplication.i.c

import com.calnovo.baseapplication.i.b.ApplicationComponent

class Auth0AuthModule {
  fun provideAuth0Presenter(app: ApplicationComponent, activityModule: ActivityModule?) =
      com.calnovo.baseapplication.user.presentation.view.custom.Auth0Presenter(app.analyticsRepository, activityModule,
          app.auth0SignIn, app.userRepository, app.coroutineDispatchers)
}
