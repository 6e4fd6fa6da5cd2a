/*
 * Holds the search container view and, on each call, pairs it with the app's configuration
 * repository in a new SearchContainerPresenterImpl.
 */
package com.calnovo.baseapplication.i.c

import com.calnovo.baseapplication.i.b.ApplicationComponent
import com.calnovo.baseapplication.t.b.a.SearchContainerPresenterImpl
import com.calnovo.baseapplication.t.b.a.SearchContainerPresenter
import com.calnovo.baseapplication.t.b.b.b.SearchContainerView

class SearchModule(private val view: SearchContainerView) {
  fun provideSearchContainerPresenter(app: ApplicationComponent): SearchContainerPresenter =
    SearchContainerPresenterImpl(view, app.configurationRepository)
}
