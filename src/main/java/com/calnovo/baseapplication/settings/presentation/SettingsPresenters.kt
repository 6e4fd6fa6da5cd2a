/*
 * Maps each SettingsScreen to the presenter for that list. Dependencies come from the
 * ApplicationComponent through with(component), and the caller's view and navigator are passed
 * along. The when is used as an expression with no else, so adding a SettingsScreen constant fails
 * to compile until it gets a branch here. SettingsListActivity and MoreFragment both call create;
 * MoreFragment uses it to reach the Support list's contact row.
 */
package com.calnovo.baseapplication.settings.presentation

import com.calnovo.baseapplication.i.b.ApplicationComponent
import com.calnovo.baseapplication.o.AppNavigator
import com.calnovo.baseapplication.settings.presentation.h.DeviceMetadataMapper
import com.calnovo.baseapplication.settings.presentation.i.AboutPresenter
import com.calnovo.baseapplication.settings.presentation.i.SupportPresenter
import com.calnovo.baseapplication.u.b.LibraryPreferencesPresenter
import com.calnovo.baseapplication.y.d.b.NotificationPreferencesMapper
import com.calnovo.baseapplication.y.d.c.DownloadPreferencesPresenter
import com.calnovo.baseapplication.y.d.c.HowToNavigatePresenter
import com.calnovo.baseapplication.y.d.c.NavigationListPresenter
import com.calnovo.baseapplication.y.d.c.NotificationsPresenter
import com.calnovo.baseapplication.y.d.c.PreferencesPresenter
import com.calnovo.baseapplication.y.d.c.ReaderPreferencesPresenter
import com.calnovo.baseapplication.y.d.d.b.s.SettingsListFragment
import com.calnovo.baseapplication.y.d.d.b.s.SettingsScreen

/** Builds the presenter of each settings list screen. */
object SettingsPresenters {
  /**
   * Every call builds a new presenter bound to the given fragment. Callers keep it for as long as
   * they need it.
   */
  fun create(screen: SettingsScreen, view: SettingsListFragment, nav: AppNavigator, component: ApplicationComponent): NavigationListPresenter =
      with(component) {
        when (screen) {
          // Constructor arguments are positional, and their order differs between presenters. For
          // example, ABOUT takes configurationRepository before resourcesRepository, while
          // HOW_TO_NAVIGATE takes them the other way round, so check each class's own signature
          // when editing.
          SettingsScreen.ABOUT -> AboutPresenter(view, configurationRepository, resourcesRepository, analyticsRepository,
              settingsInteractor, authenticationTrackerInteractor, nav, coroutineDispatchers)
          // Support is the only branch that also takes zendeskNav. It gets a new
          // DeviceMetadataMapper on every call.
          SettingsScreen.SUPPORT -> SupportPresenter(view, configurationRepository, resourcesRepository, settingsInteractor,
              zendeskNav, analyticsRepository, DeviceMetadataMapper(), nav, coroutineDispatchers)
          SettingsScreen.PREFERENCES -> PreferencesPresenter(view, configurationRepository, resourcesRepository,
              settingsInteractor, preferencesInteractor, analyticsRepository, nav, coroutineDispatchers)
          SettingsScreen.HOW_TO_NAVIGATE -> HowToNavigatePresenter(view, resourcesRepository, configurationRepository,
              settingsInteractor, analyticsRepository, nav, readerCustomizationInteractor, coroutineDispatchers)
          // LIBRARY_STORAGE uses a presenter from another package, but it gets the same kind of
          // dependencies as the preference screens.
          SettingsScreen.LIBRARY_STORAGE -> LibraryPreferencesPresenter(view, resourcesRepository, preferencesInteractor,
              configurationRepository, settingsInteractor, analyticsRepository, nav, coroutineDispatchers)
          SettingsScreen.DOWNLOAD_OPTIONS -> DownloadPreferencesPresenter(view, resourcesRepository, configurationRepository,
              settingsInteractor, analyticsRepository, nav, preferencesInteractor, coroutineDispatchers)
          SettingsScreen.READER -> ReaderPreferencesPresenter(view, resourcesRepository, configurationRepository,
              settingsInteractor, analyticsRepository, nav, preferencesInteractor, coroutineDispatchers)
          // Notifications also gets a NotificationPreferencesMapper and the notification
          // preferences interactor.
          SettingsScreen.NOTIFICATIONS -> NotificationsPresenter(view, resourcesRepository, configurationRepository,
              settingsInteractor, preferencesInteractor, analyticsRepository, NotificationPreferencesMapper(),
              notificationPreferencesInteractor, nav, coroutineDispatchers)
        }
      }
}
