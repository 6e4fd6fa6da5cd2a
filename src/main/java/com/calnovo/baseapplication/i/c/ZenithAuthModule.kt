/*
 * Builds a ZenithPresenter from the application component's analytics repository and the activity
 * module, which may be null.
 */
package com.calnovo.baseapplication.i.c

import com.calnovo.baseapplication.i.b.ApplicationComponent
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithPresenter

class ZenithAuthModule {
  fun provideZenithPresenter(app: ApplicationComponent, activityModule: ActivityModule?) = ZenithPresenter(app.analyticsRepository, activityModule)
}
