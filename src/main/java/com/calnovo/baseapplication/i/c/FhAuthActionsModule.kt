/*
 * Builds the presenters for the Fh sign-in views. FhSignInPresenter also gets fhSignIn, the user
 * repository and dispatchers, while FhPartialSignInPresenter gets only analytics and the optional
 * activity module. Each call returns a new instance.
 */
package com.calnovo.baseapplication.i.c

import com.calnovo.baseapplication.i.b.ApplicationComponent
import com.calnovo.baseapplication.user.presentation.view.custom.FhSignInPresenter
import com.calnovo.baseapplication.user.presentation.view.custom.FhPartialSignInPresenter

class FhAuthActionsModule {
  fun provideFhSignInPresenter(app: ApplicationComponent, activityModule: ActivityModule?) =
      FhSignInPresenter(app.analyticsRepository, activityModule, app.fhSignIn, app.userRepository, app.coroutineDispatchers)

  fun provideFhPartialSignInPresenter(app: ApplicationComponent, activityModule: ActivityModule?) =
      FhPartialSignInPresenter(app.analyticsRepository, activityModule)
}
