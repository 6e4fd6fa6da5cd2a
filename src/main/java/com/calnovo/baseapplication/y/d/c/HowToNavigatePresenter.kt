/*
 * Builds the how-to-navigate help list. It asks the reader customization interactor which options
 * apply and turns each one into a NavigationItem with a localized title, a description and a
 * drawable icon. NavigationListPresenter calls getItems when the view is created and on each
 * refresh, then passes the list to the view. Because screenId is null, this screen is never
 * tracked.
 */
package com.calnovo.baseapplication.y.d.c

import com.pastel.journal.R
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor.HowToNavigateOption

class HowToNavigatePresenter(
    view: com.calnovo.baseapplication.y.d.d.b.SettingsListView,
    private val resourcesRepository: f.k.c.i.d.d.ResourcesRepository,
    configurationRepository: f.k.c.i.d.ConfigurationRepository,
    settingsInteractor: com.calnovo.baseapplication.u.b.SettingsInteractor,
    calnovoAnalyticsRepository: com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository,
    appNavigator: com.calnovo.baseapplication.o.AppNavigator,
    private val readerCustomizationInteractor: ReaderCustomizationInteractor,
    coroutineDispatchers: f.k.d.c.a.CoroutineDispatchers
) : NavigationListPresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers
) {

    /**
     * Keeps the interactor's order and count, with one item per option, so an empty option list
     * gives an empty screen.
     */
    private fun getHowToNavigateOptions(): List<com.calnovo.baseapplication.y.d.d.b.SettingsListItem> {
        val options = readerCustomizationInteractor.getHowToNavigateOptions()
        return options.map { option -> getHowToNavigateItem(option) }
    }

    /**
     * The when has no else branch, so as an expression it compiles only while it covers every
     * HowToNavigateOption. Adding an option therefore needs a new branch here with its strings and
     * icon. The strings are looked up again on every call.
     */
    private fun getHowToNavigateItem(option: HowToNavigateOption): com.calnovo.baseapplication.y.d.d.b.SettingsListItem = when (option) {
        HowToNavigateOption.TAP_ON -> com.calnovo.baseapplication.y.d.d.b.NavigationItem(
            resourcesRepository.getString(R.string.tap_on_title),
            resourcesRepository.getString(R.string.tap_on_description),
            com.calnovo.baseapplication.y.d.d.b.ItemIcon.Resource(R.drawable.ic_how_to_nav_tap_on_screen)
        )
        HowToNavigateOption.SWIPE -> com.calnovo.baseapplication.y.d.d.b.NavigationItem(
            resourcesRepository.getString(R.string.swipe_title),
            resourcesRepository.getString(R.string.swipe_desc),
            com.calnovo.baseapplication.y.d.d.b.ItemIcon.Resource(R.drawable.ic_how_to_nav_swipe_right_to_left)
        )
        HowToNavigateOption.PDF_MODE -> com.calnovo.baseapplication.y.d.d.b.NavigationItem(
            resourcesRepository.getString(R.string.pdf_mode_title),
            resourcesRepository.getString(R.string.pdf_mode_description),
            com.calnovo.baseapplication.y.d.d.b.ItemIcon.Resource(R.drawable.ic_how_to_nav_pdf_mode)
        )
        HowToNavigateOption.TEXT_MODE -> com.calnovo.baseapplication.y.d.d.b.NavigationItem(
            resourcesRepository.getString(R.string.text_mode_title),
            resourcesRepository.getString(R.string.text_mode_description),
            com.calnovo.baseapplication.y.d.d.b.ItemIcon.Resource(R.drawable.ic_how_to_nav_text_mode)
        )
        HowToNavigateOption.TEXT_TOOLS -> com.calnovo.baseapplication.y.d.d.b.NavigationItem(
            resourcesRepository.getString(R.string.text_tools_title),
            resourcesRepository.getString(R.string.text_tools_description),
            com.calnovo.baseapplication.y.d.d.b.ItemIcon.Resource(R.drawable.ic_how_to_nav_text_tools)
        )
        HowToNavigateOption.BOOKMARK -> com.calnovo.baseapplication.y.d.d.b.NavigationItem(
            resourcesRepository.getString(R.string.bookmark_title),
            resourcesRepository.getString(R.string.bookmark_description),
            com.calnovo.baseapplication.y.d.d.b.ItemIcon.Resource(R.drawable.ic_how_to_nav_bookmarks)
        )
        // CONTENT_OVERVIEW takes its title and description from the pages_overview strings, while
        // its icon is the content overview drawable.
        HowToNavigateOption.CONTENT_OVERVIEW -> com.calnovo.baseapplication.y.d.d.b.NavigationItem(
            resourcesRepository.getString(R.string.pages_overview_title),
            resourcesRepository.getString(R.string.pages_overview_description),
            com.calnovo.baseapplication.y.d.d.b.ItemIcon.Resource(R.drawable.ic_how_to_nav_content_overview)
        )
    }

    /**
     * Null makes trackScreen in NavigationListPresenter skip the analytics call for this screen.
     */
    override val screenId: Int?
        get() = null

    /**
     * The options are fetched and the items rebuilt on each getItems call, so a refresh shows the
     * interactor's current options instead of items built once at construction.
     */
    override suspend fun getItems(): List<com.calnovo.baseapplication.y.d.d.b.SettingsListItem> = getHowToNavigateOptions()
}
