package com.calnovo.baseapplication.i.c

import com.calnovo.baseapplication.i.b.ApplicationComponent
import com.calnovo.baseapplication.user.presentation.view.custom.f_2
import com.calnovo.baseapplication.user.presentation.view.custom.g_2

/** FH auth-actions module. */
class c4 {
  fun provideFhSignInPresenter(app: ApplicationComponent, activityModule: a?) =
      f_2(app.analyticsRepository, activityModule, app.fhSignIn, app.userRepository, app.coroutineDispatchers)

  fun provideFhPartialSignInPresenter(app: ApplicationComponent, activityModule: a?) =
      g_2(app.analyticsRepository, activityModule)
}
