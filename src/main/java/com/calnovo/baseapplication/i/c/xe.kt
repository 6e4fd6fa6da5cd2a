package com.calnovo.baseapplication.i.c

import com.calnovo.baseapplication.i.b.ApplicationComponent
import com.calnovo.baseapplication.user.presentation.view.custom.c0

/** Zenith auth module. */
class xe {
  fun provideZenithPresenter(app: ApplicationComponent, activityModule: a?) = c0(app.analyticsRepository, activityModule)
}
