package com.calnovo.baseapplication.u.b

import com.pastel.journal.R
import com.calnovo.baseapplication.y.d.c.n
import com.calnovo.baseapplication.y.d.d.b.g_2
import com.calnovo.baseapplication.y.d.d.b.o
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode

/**
 * Builds the library preferences rows; each row's initial state is read once, when the presenter
 * is constructed.
 */
class LibraryPreferencesPresenter(
    view: g_2,
    private val resourcesRepository: f.k.c.i.d.d.a,
    private val interactor: e_2,
    private val configurationRepository: f.k.c.i.d.a,
    settingsInteractor: j_2,
    calnovoAnalyticsRepository: com.calnovo.analytics.domain.repository.b,
    appNavigator: com.calnovo.baseapplication.o.a,
    coroutineDispatchers: f.k.d.c.a.b
) : n(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers
) {

    override val screenId: Int? = R.string.an_screen_library_preferences

    private val titleSection = o(resourcesRepository.a(R.string.profile_preferences_library))
    /**
     * Login is checked on each tap rather than at construction, so signing in later changes where
     * the next tap goes.
     */
    private val syncLibrary = com.calnovo.baseapplication.y.d.d.b.j_2(
        title = resourcesRepository.a(R.string.profile_preferences_library_sync_title),
        description = resourcesRepository.a(R.string.profile_preferences_library_sync_description),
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
     * The checked state is read only once, so a change saved elsewhere shows only after the
     * presenter is recreated.
     */
    private val autoDownloadIssues = com.calnovo.baseapplication.y.d.d.b.l_2(
        title = resourcesRepository.a(R.string.profile_preferences_library_autodownload_title),
        description = resourcesRepository.a(R.string.profile_preferences_library_autodownload_description),
        saveAction = { interactor.saveAutomaticallyDownloadIssues(it) },
        isChecked = interactor.getAutomaticallyDownloadIssues()
    )
    private val deleteDownloadsAuto = com.calnovo.baseapplication.y.d.d.b.b(
        title = resourcesRepository.a(R.string.profile_preferences_library_delete_downloads_title),
        description = resourcesRepository.a(R.string.profile_preferences_library_delete_downloads_description),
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
     * Rows keep this order; the auto-download row is dropped by listOfNotNull when the
     * configuration flag is off.
     */
    override suspend fun getItems(): List<com.calnovo.baseapplication.y.d.d.b.f_2> {
        return listOfNotNull(
            titleSection,
            syncLibrary,
            if (configurationRepository.G()) autoDownloadIssues else null,
            deleteDownloadsAuto
        )
    }

    private fun getSignInTitle(): String {
        return resourcesRepository.a(R.string.start_reading)
    }

    private fun getSourceScreen(): String {
        return resourcesRepository.a(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_settings)
    }

    /**
     * Reverse of the save mapping, so both must change together; any mode other than MONTH or WEEK
     * selects the never item.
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
