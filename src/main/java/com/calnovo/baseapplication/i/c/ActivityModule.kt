package com.calnovo.baseapplication.i.c

import android.app.Activity
import com.calnovo.baseapplication.o.AppNavigator

/** What presenters get from their Activity. */
class ActivityModule(val activity: Activity) {
  val appNavigator = AppNavigator(activity)
}
