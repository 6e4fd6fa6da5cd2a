/*
 * Sits between the settings screens and several stores. The user repository holds login and
 * auto-download, the reader configuration repository holds reading mode, cellular and thumbnail
 * options, the SDK interactor holds auto-delete, and the configuration repository holds feature
 * flags. Most getters pass straight through to one store. Setters save and then record an
 * analytics event that names the new value. The cellular and thumbnail setters first compare
 * against the SDK interactor's current value, and they skip both the save and the event when
 * nothing changed.
 */
package com.calnovo.baseapplication.u.b

import android.util.SparseArray
import com.pastel.journal.R
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode

class PreferencesInteractor(
    private val userManagerRepository: f.k.c.i.d.e.UserRepository,
    private val readerConfigurationRepository: com.calnovo.baseapplication.c.a.j.ReaderConfigurationRepository,
    private val calnovoSdkInteractor: com.calnovo.baseapplication.c.a.CalnovoSdkInteractor,
    private val calnovoAnalyticsRepository: com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository,
    private val resourcesRepository: f.k.c.i.d.d.ResourcesRepository,
    private val configurationRepository: f.k.c.i.d.ConfigurationRepository
) : AppPreferencesInteractor {

    override fun isUserLogged(): Boolean {
        return userManagerRepository.isUserLogged()
    }

    override fun getAutomaticallyDownloadIssues(): Boolean {
        return userManagerRepository.getAutomaticallyDownloadIssues()
    }

    override fun getDefaultReadingMode(): Int {
        return readerConfigurationRepository.getDefaultReadingMode()
    }

    override fun getDownloadUsingCellular(): Boolean {
        return readerConfigurationRepository.canDownloadUsingCellular()
    }

    override fun getEnableThumbnailNavigation(): Boolean {
        return readerConfigurationRepository.shouldEnableThumbnailNavigation()
    }

    /**
     * This has no override, so it is not part of AppPreferencesInteractor. The library presenter
     * asks configurationRepository.hasAutoDownload directly instead.
     */
    fun getHasAutoDownload(): Boolean {
        return configurationRepository.hasAutoDownload()
    }

    override fun getHasDeliveryEmailNotification(): Boolean {
        return configurationRepository.hasDeliveryEmailNotification()
    }

    override fun getHasMarketingEmailNotification(): Boolean {
        return configurationRepository.hasMarketingEmailNotification()
    }

    override fun getReadingModes(): Array<String> {
        return configurationRepository.getReadingModes()
    }

    fun getReadingModesNames(): List<String> {
        return configurationRepository.getReadingModesNames()
    }

    fun isPdfReadingModeEnable(): Boolean {
        return configurationRepository.isPdfModeEnable()
    }

    fun isTextReadingModeEnable(): Boolean {
        return configurationRepository.isTextModeEnable()
    }

    /**
     * Unlike the cellular and thumbnail setters, this saves and tracks on every call, even when
     * the value is unchanged.
     */
    override fun saveAutomaticallyDownloadIssues(automaticallyDownloadIssues: Boolean) {
        userManagerRepository.saveAutomaticallyDownloadIssues(automaticallyDownloadIssues)
        if (automaticallyDownloadIssues) {
            calnovoAnalyticsRepository.trackEvent(R.string.an_action_enable_auto_download)
        } else {
            calnovoAnalyticsRepository.trackEvent(R.string.an_action_disable_auto_download)
        }
    }

    /**
     * The mode's value field is stored, not the enum, which is why getDefaultReadingMode returns
     * an Int.
     */
    override fun saveDefaultReadingMode(mode: ReadMode) {
        readerConfigurationRepository.saveDefaultReadingMode(mode.value)
    }

    /**
     * Unchanged values are neither saved nor tracked. The current value is read from
     * calnovoSdkInteractor.allowMobileDataDownloads, and the new one is written to
     * readerConfigurationRepository.
     */
    override fun saveDownloadUsingCellular(canDownloadUsingCellular: Boolean) {
        if (downloadUsingCellularValueHasChanged(canDownloadUsingCellular)) {
            readerConfigurationRepository.saveDownloadUsingCellular(canDownloadUsingCellular)
            trackingDownloadUsingCellular(canDownloadUsingCellular)
        }
    }

    override fun saveEnableThumbnailNavigation(enableThumbnailNavigation: Boolean) {
        // Works the same way as the cellular setter: the current value is read from
        // calnovoSdkInteractor.enableThumbnailsNavigation, and a change is written to
        // readerConfigurationRepository and then tracked.
        if (saveEnableThumbnailValueHasChanged(enableThumbnailNavigation)) {
            readerConfigurationRepository.saveEnableThumbnailNavigation(enableThumbnailNavigation)
            trackingEnableThumbnailNavigation(enableThumbnailNavigation)
        }
    }

    override fun getAutoDeleteMode(): AutoDeleteMode {
        return calnovoSdkInteractor.getAutoDeleteMode()
    }

    /**
     * The names are listed in the order never, one week, one month.
     */
    fun getAutoDeleteModesNames(): List<String> {
        return listOf(
            resourcesRepository.getString(R.string.preferences_auto_delete_never),
            resourcesRepository.getString(R.string.preferences_auto_delete_one_week),
            resourcesRepository.getString(R.string.preferences_auto_delete_one_month)
        )
    }

    /**
     * Saves first and then tracks the chosen term, on every call.
     */
    override fun saveAutoDeleteMode(autoDeleteMode: AutoDeleteMode) {
        calnovoSdkInteractor.saveAutoDeleteMode(autoDeleteMode)
        trackAutoDeleteTermChange(autoDeleteMode)
    }

    fun trackEmailNotificationPreferences() {
        calnovoAnalyticsRepository.trackEvent(R.string.an_click_notification_preferences)
    }

    /**
     * The event runs opposite to the argument: true sends an_action_disable_wifi and false sends
     * an_action_enable_wifi.
     */
    private fun trackingDownloadUsingCellular(canDownloadUsingCellular: Boolean) {
        if (canDownloadUsingCellular) {
            calnovoAnalyticsRepository.trackEvent(R.string.an_action_disable_wifi)
        } else {
            calnovoAnalyticsRepository.trackEvent(R.string.an_action_enable_wifi)
        }
    }

    /**
     * For example, requesting true while the SDK reports false returns true, and the save goes
     * ahead. Requesting false while it reports false returns false.
     */
    private fun downloadUsingCellularValueHasChanged(canDownloadUsingCellular: Boolean): Boolean {
        return canDownloadUsingCellular != calnovoSdkInteractor.allowMobileDataDownloads()
    }

    private fun saveEnableThumbnailValueHasChanged(enableThumbnailNavigation: Boolean): Boolean {
        return enableThumbnailNavigation != calnovoSdkInteractor.enableThumbnailsNavigation()
    }

    private fun trackingEnableThumbnailNavigation(enableThumbnailNavigation: Boolean) {
        if (enableThumbnailNavigation) {
            calnovoAnalyticsRepository.trackEvent(R.string.an_action_enable_thumb)
        } else {
            calnovoAnalyticsRepository.trackEvent(R.string.an_action_disable_thumb)
        }
    }

    private fun trackAutoDeleteTermChange(mode: AutoDeleteMode) {
        // The term is sent in a SparseArray keyed by the an_param_term string resource id. Any
        // mode besides MONTH and WEEK is reported as "Never".
        calnovoAnalyticsRepository.trackEvent(R.string.an_action_auto_delete_term_change, SparseArray<String>().apply {
            put(R.string.an_param_term,
                when (mode) {
                    AutoDeleteMode.MONTH -> "1 month"
                    AutoDeleteMode.WEEK -> "1 week"
                    else -> "Never"
                }
            )
        })
    }
}
