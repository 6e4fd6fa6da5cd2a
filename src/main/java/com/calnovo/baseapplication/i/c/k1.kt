package com.calnovo.baseapplication.i.c

import com.calnovo.baseapplication.i.b.ApplicationComponent

/** Auth0 auth module. */
class k1 {
  fun provideAuth0Presenter(app: ApplicationComponent, activityModule: a?) =
      com.calnovo.baseapplication.user.presentation.view.custom.a(app.analyticsRepository, activityModule,
          app.auth0SignIn, app.userRepository, app.coroutineDispatchers)
}
