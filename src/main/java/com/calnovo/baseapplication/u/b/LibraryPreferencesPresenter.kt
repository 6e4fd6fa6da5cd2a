/*
 * Builds the library-preferences settings list: a title, a sync entry, an optional auto-download
 * toggle and an auto-delete dropdown. Each item is created once as a field when the presenter is
 * constructed, so the values it shows are read from the interactor at that moment. getItems
 * assembles those fields and drops the toggle when configuration turns auto-download off. Item
 * actions write back through the preferences interactor. The sync entry sends the user to sign-in
 * first when nobody is logged in. Navigation, analytics and dispatchers are handed to the
 * NavigationListPresenter base.
 */
package com.calnovo.baseapplication.u.b

import com.pastel.journal.R
import com.calnovo.baseapplication.y.d.c.NavigationListPresenter
import com.calnovo.baseapplication.y.d.d.b.SettingsListView
import com.calnovo.baseapplication.y.d.d.b.TitleSection
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode

class LibraryPreferencesPresenter(
    view: SettingsListView,
    private val resourcesRepository: f.k.c.i.d.d.ResourcesRepository,
    private val interactor: AppPreferencesInteractor,
    private val configurationRepository: f.k.c.i.d.ConfigurationRepository,
    settingsInteractor: SettingsInteractor,
    calnovoAnalyticsRepository: com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository,
    appNavigator: com.calnovo.baseapplication.o.AppNavigator,
    coroutineDispatchers: f.k.d.c.a.CoroutineDispatchers
) : NavigationListPresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers
) {

    override val screenId: Int? = R.string.an_screen_library_preferences

    private val titleSection = TitleSection(resourcesRepository.getString(R.string.profile_preferences_library))
    /**
     * The login check runs each time the item is tapped, not when the presenter is built, so a
     * user who signs in later goes straight to the sync screen.
     */
    private val syncLibrary = com.calnovo.baseapplication.y.d.d.b.TwoLineItem(
        title = resourcesRepository.getString(R.string.profile_preferences_library_sync_title),
        description = resourcesRepository.getString(R.string.profile_preferences_library_sync_description),
        action = {
            if (interactor.isUserLogged()) {
                appNavigator.navigateToSyncLibrary()
            } else {
                // 1008: request code for the sign-in result
                appNavigator.navigateToSignInForResult(
                    getSignInTitle(),
                    getSourceScreen(),
                    1008
                )
            }
        }
    )
    /**
     * checked is read once, when the presenter is created, so later changes made elsewhere do not
     * show here. Each toggle saves at once, and the interactor also tracks an enable or disable
     * event.
     */
    private val autoDownloadIssues = com.calnovo.baseapplication.y.d.d.b.ToggleItem(
        title = resourcesRepository.getString(R.string.profile_preferences_library_autodownload_title),
        description = resourcesRepository.getString(R.string.profile_preferences_library_autodownload_description),
        onChecked = { interactor.saveAutomaticallyDownloadIssues(it) },
        checked = interactor.getAutomaticallyDownloadIssues()
    )
    /**
     * The save lambda turns menu item ids into AutoDeleteMode values. Any id other than month or
     * week, including the never item, saves NEVER. selectedOption uses the reverse mapping so the
     * menu opens on the stored choice.
     */
    private val deleteDownloadsAuto = com.calnovo.baseapplication.y.d.d.b.DropdownItem(
        title = resourcesRepository.getString(R.string.profile_preferences_library_delete_downloads_title),
        description = resourcesRepository.getString(R.string.profile_preferences_library_delete_downloads_description),
        saveAction = { id ->
            interactor.saveAutoDeleteMode(when (id) {
                R.id.delete_download_month -> AutoDeleteMode.MONTH
                R.id.delete_download_week -> AutoDeleteMode.WEEK
                else -> AutoDeleteMode.NEVER
            })
        },
        menuLayout = R.menu.menu_delete_downloads,
        selectedOption = loadAutoDeleteModesPreferences()
    )

    /**
     * listOfNotNull removes the null slot, so with auto-download off the list has three items:
     * title, sync and delete downloads.
     */
    override suspend fun getItems(): List<com.calnovo.baseapplication.y.d.d.b.SettingsListItem> {
        return listOfNotNull(
            titleSection,
            syncLibrary,
            if (configurationRepository.hasAutoDownload()) autoDownloadIssues else null,
            deleteDownloadsAuto
        )
    }

    private fun getSignInTitle(): String {
        return resourcesRepository.getString(R.string.start_reading)
    }

    /**
     * The source-screen value comes from the SDK's resource set, not the app's.
     */
    private fun getSourceScreen(): String {
        return resourcesRepository.getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_settings)
    }

    /**
     * This reverses the dropdown's save mapping. The else branch covers any other AutoDeleteMode
     * values and selects the never option for them.
     */
    private fun loadAutoDeleteModesPreferences(): Int {
        return when (interactor.getAutoDeleteMode()) {
            AutoDeleteMode.MONTH -> R.id.delete_download_month
            AutoDeleteMode.NEVER -> R.id.delete_download_never
            AutoDeleteMode.WEEK -> R.id.delete_download_week
            else -> R.id.delete_download_never
        }
    }
}
