/*
 * Creates the ApplicationComponent in onCreate; screens read it by casting their Application, so
 * it is unset until onCreate has run.
 */
package com.calnovo.baseapplication.initialization.presentation.view

import android.app.Application
import com.calnovo.baseapplication.i.b.ApplicationComponent

class CalnovoApplication : Application() {
  lateinit var applicationComponent: ApplicationComponent

  override fun onCreate() {
    super.onCreate()
    applicationComponent = ApplicationComponent(this)
  }
}
