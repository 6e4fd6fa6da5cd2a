/*
 * Holds the storefront view and builds a new StorefrontPresenterImpl from it, the given navigator
 * and eight application members. Reading magazineProfileInteractor here builds its dependency
 * chain if it is not built yet, and googlePlayBilling is whatever was last assigned.
 */
package com.calnovo.baseapplication.i.c

import com.calnovo.baseapplication.i.b.ApplicationComponent
import com.calnovo.baseapplication.k.b.c.StorefrontPresenterImpl
import com.calnovo.baseapplication.o.AppNavigator
import com.calnovo.baseapplication.k.b.c.StorefrontView
import com.calnovo.baseapplication.k.b.c.StorefrontPresenter

class StorefrontModule(private val view: StorefrontView) {
  fun provideStorefrontPresenter(app: ApplicationComponent, appNavigator: AppNavigator): StorefrontPresenter =
    StorefrontPresenterImpl(view, app.newsstandsService, app.newsstandsDatabaseRepository, app.configurationRepository,
      app.resourcesRepository, app.userRepository, app.googlePlayBilling, app.magazineProfileInteractor, appNavigator,
      app.coroutineDispatchers)
}
