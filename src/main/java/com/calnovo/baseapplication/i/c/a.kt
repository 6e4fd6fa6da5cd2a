package com.calnovo.baseapplication.i.c

import android.app.Activity
import com.calnovo.baseapplication.o.AppNavigator

/** ActivityModule: what presenters get from their Activity. */
class a(val activity: Activity) {
  val appNavigator = AppNavigator(activity)
}
