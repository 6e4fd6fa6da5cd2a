/*
 * Builds the reader preferences list: a title, a thumbnail navigation toggle and a default reading
 * mode dropdown. The three items are created eagerly in the constructor, so their checked state
 * and selected option are read from AppPreferencesInteractor once, and getItems returns the same
 * instances each time. The toggle writes every change straight back through
 * saveEnableThumbnailNavigation. The dropdown offers only the reading modes the interactor
 * reports, and its save action turns the chosen option id back into a ReadMode before storing it.
 */
package com.calnovo.baseapplication.y.d.c

import com.pastel.journal.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.o.AppNavigator
import com.calnovo.baseapplication.u.b.AppPreferencesInteractor
import com.calnovo.baseapplication.u.b.SettingsInteractor
import com.calnovo.baseapplication.y.d.d.b.DropdownItem
import com.calnovo.baseapplication.y.d.d.b.SettingsListItem
import com.calnovo.baseapplication.y.d.d.b.SettingsListView
import com.calnovo.baseapplication.y.d.d.b.DropdownOption
import com.calnovo.baseapplication.y.d.d.b.ToggleItem
import com.calnovo.baseapplication.y.d.d.b.TitleSection
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import f.k.c.i.d.ConfigurationRepository
import f.k.c.i.d.d.ResourcesRepository
import f.k.d.c.a.CoroutineDispatchers

class ReaderPreferencesPresenter(
    view: SettingsListView,
    private val resourcesRepository: ResourcesRepository,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: SettingsInteractor,
    calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    appNavigator: AppNavigator,
    private val preferencesInteractor: AppPreferencesInteractor,
    coroutineDispatchers: CoroutineDispatchers
) : NavigationListPresenter(view, appNavigator, configurationRepository,
    settingsInteractor, calnovoAnalyticsRepository, coroutineDispatchers) {

    override val screenId: Int = R.string.an_screen_reader_preferences

    override suspend fun getItems(): List<SettingsListItem> = listOfNotNull(
        titleSection,
        thumbNav,
        defaultReadingMode
    )

    // Only the reading modes known to the app are offered; unknown ones are skipped
    private val defaultReadingModeOptions: List<DropdownOption> by lazy {
        // Option order follows getReadingModes; for example, a list of "html", an unrecognised
        // mode and "pdf" gives a text option and then a PDF option.
        preferencesInteractor.getReadingModes().mapNotNull { readMode ->
            when (readMode) {
                TEXT -> {
                    DropdownOption(
                        resourcesRepository.getString(R.string.text_reading_mode),
                        ReadMode.TEXT.value
                    )
                }
                PDF -> {
                    DropdownOption(
                        resourcesRepository.getString(R.string.pdf_reading_mode),
                        ReadMode.PDF.value
                    )
                }
                else -> {
                    null
                }
            }
        }
    }

    private val titleSection = TitleSection(
        resourcesRepository.getString(R.string.profile_preferences_reader)
    )

    /**
     * The checked value is a snapshot taken at construction, so this instance does not pick up
     * later changes to the stored setting.
     */
    private val thumbNav = ToggleItem(
        title = resourcesRepository.getString(R.string.profile_preferences_reader_thumbnail_title),
        description = resourcesRepository.getString(R.string.profile_preferences_peader_thumbnail_description),
        onChecked = { checked: Boolean -> preferencesInteractor.saveEnableThumbnailNavigation(checked) },
        checked = preferencesInteractor.getEnableThumbnailNavigation()
    )

    /**
     * Reading options here forces the lazy list during construction, so getReadingModes is queried
     * when the presenter is created.
     */
    private val defaultReadingMode = DropdownItem(
        title = resourcesRepository.getString(R.string.profile_preferences_reader_reading_mode_title),
        description = resourcesRepository.getString(R.string.profile_preferences_reader_reading_mode_description),
        saveAction = { optionId: Int -> preferencesInteractor.saveDefaultReadingMode(mapOptionToReadMode(optionId)) },
        options = defaultReadingModeOptions,
        selectedOption = preferencesInteractor.getDefaultReadingMode()
    )

    /**
     * Inverse of the option values built above: PDF.value gives PDF, TEXT.value gives TEXT, and
     * any other id falls back to PDF.
     */
    private fun mapOptionToReadMode(optionId: Int) = when (optionId) {
        ReadMode.PDF.value -> ReadMode.PDF
        ReadMode.TEXT.value -> ReadMode.TEXT
        else -> ReadMode.PDF
    }

    companion object {
        /**
         * Raw reading mode strings matched against getReadingModes; the text mode is stored as
         * "html".
         */
        private const val PDF = "pdf"
        private const val TEXT = "html"
    }
}
