/*
 * Builds the top-level preferences list and reacts to taps on its entries. Library storage,
 * download options and reader entries are always listed, and the notifications entry is appended
 * last only when the preferences interactor reports either e-mail notification type. Each entry is
 * a lazily built NavigationItem. Its click handler reports an analytics id through trackClick,
 * then calls navigateToScreen with the shared preferences title and one SettingsScreen value. The
 * notifications handler checks login at tap time and sends a logged-out user to sign-in instead.
 */
package com.calnovo.baseapplication.y.d.c

import com.pastel.journal.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.o.AppNavigator
import com.calnovo.baseapplication.u.b.AppPreferencesInteractor
import com.calnovo.baseapplication.u.b.SettingsInteractor
import com.calnovo.baseapplication.y.d.d.b.NavigationItem
import com.calnovo.baseapplication.y.d.d.b.SettingsListItem
import com.calnovo.baseapplication.y.d.d.b.SettingsListView
import com.calnovo.baseapplication.y.d.d.b.s.SettingsScreen
import f.k.c.i.d.ConfigurationRepository
import f.k.c.i.d.d.ResourcesRepository
import f.k.d.c.a.CoroutineDispatchers

class PreferencesPresenter(
    view: SettingsListView,
    configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourcesRepository,
    settingsInteractor: SettingsInteractor,
    private val preferencesInteractor: AppPreferencesInteractor,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    appNavigator: AppNavigator,
    coroutineDispatchers: CoroutineDispatchers
) : NavigationListPresenter(view, appNavigator, configurationRepository, settingsInteractor,
    calnovoAnalyticsRepository, coroutineDispatchers) {

    /**
     * Analytics string resource that identifies this screen to the base presenter.
     */
    override val screenId: Int = R.string.an_preferences

    // The notifications entry is only listed when some e-mail notification type is available
    override suspend fun getItems(): List<SettingsListItem> = listOfNotNull(
        libraryStorageItem,
        downloadOptionsItem,
        readerItem,
        if (preferencesInteractor.getHasDeliveryEmailNotification() || preferencesInteractor.getHasMarketingEmailNotification()) {
            // The notification check reruns on every getItems call, but the item returned is the
            // same cached instance each time.
            notificationsItem
        } else {
            null
        }
    )

    /**
     * Built on first access and then reused, so the label string is resolved once per presenter.
     */
    private val libraryStorageItem by lazy {
        NavigationItem(resourcesRepository.getString(R.string.profile_preferences_library)) {
            trackClick(R.string.an_click_library_preferences)

            // All three sub-screens reuse the general preferences title; only the SettingsScreen
            // value differs.
            navigateToScreen(
                resourcesRepository.getString(R.string.profile_preferences),
                SettingsScreen.LIBRARY_STORAGE
            )
        }
    }

    private val downloadOptionsItem by lazy {
        NavigationItem(resourcesRepository.getString(R.string.profile_preferences_download)) {
            trackClick(R.string.an_click_download_preferences)

            navigateToScreen(
                resourcesRepository.getString(R.string.profile_preferences),
                SettingsScreen.DOWNLOAD_OPTIONS
            )
        }
    }

    private val readerItem by lazy {
        NavigationItem(resourcesRepository.getString(R.string.profile_preferences_reader)) {
            trackClick(R.string.an_click_reader_preferences)

            navigateToScreen(
                resourcesRepository.getString(R.string.profile_preferences),
                SettingsScreen.READER
            )
        }
    }

    private val notificationsItem by lazy {
        NavigationItem(resourcesRepository.getString(R.string.profile_preferences_notifications)) {
            // Login is read when the item is tapped, not when the list is built, so logging in
            // later changes what the same item does without rebuilding it.
            if (preferencesInteractor.isUserLogged()) {
                trackClick(R.string.an_click_notification_preferences)

                navigateToScreen(
                    resourcesRepository.getString(R.string.profile_preferences),
                    SettingsScreen.NOTIFICATIONS
                )
            } else {
                // 1009: request code for the sign-in result
                appNavigator.navigateToSignInForResult(
                    resourcesRepository.getString(R.string.start_reading),
                    resourcesRepository.getString(R.string.an_value_payment_info_source_screen_settings),
                    1009
                )
            }
        }
    }
}
