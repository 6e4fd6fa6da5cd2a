/*
 * Builds a settings list with a title and a single toggle for downloading over mobile data.
 * NavigationListPresenter, its base, loads these items into the view and tracks the screen.
 */
package com.calnovo.baseapplication.y.d.c

import com.pastel.journal.R

class DownloadPreferencesPresenter(
    view: com.calnovo.baseapplication.y.d.d.b.SettingsListView,
    resourcesRepository: f.k.c.i.d.d.ResourcesRepository,
    configurationRepository: f.k.c.i.d.ConfigurationRepository,
    settingsInteractor: com.calnovo.baseapplication.u.b.SettingsInteractor,
    calnovoAnalyticsRepository: com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository,
    appNavigator: com.calnovo.baseapplication.o.AppNavigator,
    private val preferencesInteractor: com.calnovo.baseapplication.u.b.AppPreferencesInteractor,
    coroutineDispatchers: f.k.d.c.a.CoroutineDispatchers) :
        NavigationListPresenter(view, appNavigator, configurationRepository,
                settingsInteractor, calnovoAnalyticsRepository, coroutineDispatchers) {

    private val titleSection = com.calnovo.baseapplication.y.d.d.b.TitleSection(resourcesRepository.getString(R.string.profile_preferences_download))
    /**
     * The toggle's initial state is read once, when the presenter is constructed, and each flip is
     * written through saveDownloadUsingCellular. Later refreshes reuse this same item rather than
     * reading the stored preference again.
     */
    private val downloadUsingCellular = com.calnovo.baseapplication.y.d.d.b.ToggleItem(resourcesRepository
            .getString(R.string.profile_preferences_download_mobile_data_title),
            resourcesRepository.getString(R.string.profile_preferences_download_mobile_data_description),
            { enabled -> preferencesInteractor.saveDownloadUsingCellular(enabled) },
            preferencesInteractor.getDownloadUsingCellular())

    override val screenId: Int?
        get() = R.string.an_screen_download_preferences

    /**
     * Returns the same two instances on every call, with the title first.
     */
    public override suspend fun getItems(): List<com.calnovo.baseapplication.y.d.d.b.SettingsListItem> {
        return listOf(titleSection, downloadUsingCellular)
    }
}
