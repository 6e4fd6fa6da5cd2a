/*
 * Presenter for the About settings list. Its rows are built once as fields at construction, and
 * each pairs a label with a click handler that records an analytics event and then navigates.
 * getItems decides on every call which rows to show, based on configuration values. The version
 * row also counts clicks to toggle test mode through SettingsInteractor, and it reports the change
 * through the view when the view is a SettingsView.
 */
package com.calnovo.baseapplication.settings.presentation.i

import android.util.SparseArray
import com.pastel.journal.R
import com.calnovo.baseapplication.settings.presentation.SettingsView
import com.calnovo.baseapplication.u.b.SettingsInteractor
import com.calnovo.baseapplication.y.d.c.NavigationListPresenter
import com.calnovo.baseapplication.y.d.d.b.NavigationItem
import com.calnovo.baseapplication.y.d.d.b.SettingsListItem
import com.calnovo.baseapplication.y.d.d.b.SettingsListView
import com.calnovo.baseapplication.y.d.d.b.VersionItem

class AboutPresenter(
  view: SettingsListView,
  private val configurationRepository: f.k.c.i.d.ConfigurationRepository,
  private val resourcesRepository: f.k.c.i.d.d.ResourcesRepository,
  private val calnovoAnalyticsRepository: com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository,
  private val settingsInteractor: SettingsInteractor,
  private val authenticationTrackerInteractor: com.calnovo.baseapplication.y.a.AuthenticationTracker,
  private val appNavigator: com.calnovo.baseapplication.o.AppNavigator,
  private val coroutineDispatchers: f.k.d.c.a.CoroutineDispatchers
) : NavigationListPresenter(view, appNavigator, configurationRepository, settingsInteractor,
    calnovoAnalyticsRepository, coroutineDispatchers) {
  /**
   * Screen identifier given as a string resource id, overriding the base presenter's property.
   */
  override val screenId: Int = R.string.an_screen_about

  /**
   * Records the click with the settings screen as the source, then opens getTermsOfServiceUrl. The
   * custom terms URL only affects whether getItems shows this row.
   */
  private val termsAndConditions = NavigationItem(
      resourcesRepository.getString(R.string.profile_about_terms_of_service),
      onElementClicked = {
        trackOpenTermsOfServiceEvent(resourcesRepository.getString(
            R.string.an_value_payment_info_source_screen_settings))
        appNavigator.navigateToTermsOfService(R.string.profile_about_terms_of_service,
            configurationRepository.getTermsOfServiceUrl())
      })

  private val privacyPolicy = NavigationItem(
      resourcesRepository.getString(R.string.profile_about_privacy_policy),
      onElementClicked = {
        trackOpenPrivacyPolicyEvent(resourcesRepository.getString(
            R.string.an_value_payment_info_source_screen_settings))
        appNavigator.navigateToPrivacyPolicy(R.string.profile_about_privacy_policy,
            configurationRepository.getPrivacyPolicyUrl())
      })

  private val thirdParty = NavigationItem(
      resourcesRepository.getString(R.string.profile_about_third_party_libraries),
      onElementClicked = {
        trackOpenThirdPartiesLibrariesEvent()
        appNavigator.navigateToThirdPartyLibraries()
      })

  /**
   * The label comes from configuration and is read once at construction; the click opens fixed
   * title and URL resources.
   */
  private val ccpa = NavigationItem(
      configurationRepository.getCcpaLabel(),
      onElementClicked = {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_ccpa)
        appNavigator.navigateToCCPA(R.string.ccpa_title, R.string.ccpa_url)
      })

  private val doNotSellMyData = NavigationItem(
      configurationRepository.getDoNotSellLabel(),
      onElementClicked = {
        calnovoAnalyticsRepository.trackClick(R.string.an_click_do_not_sell_data)
        appNavigator.navigateToDoNotSellMyData(R.string.do_not_sell_data_title,
            R.string.do_not_sell_data_url)
      })

  /**
   * Counts version-row clicks since the last toggle; only this row's handler reads or changes it.
   */
  private var clicksOnVersion = 0
  /**
   * The version text is read once here and is empty when the view is not a SettingsView.
   */
  private val appVersion = VersionItem(
      (view as? SettingsView)?.getVersion() ?: "",
      resourcesRepository.getString(R.string.powered_by_calnovo_pro) + " v1.50.4",
      onElementClicked =
      {
        if (clicksOnVersion == 10) {
          val testModeEnabled = settingsInteractor.isTestModeEnabled()
          if (!testModeEnabled) {
            settingsInteractor.enableTestMode()
            (view as? SettingsView)?.showTestModeEnabled()
          } else {
            settingsInteractor.disableTestMode()
            (view as? SettingsView)?.showTestModeDisabled()
          }
          clicksOnVersion = 0
        } else {
          clicksOnVersion++
        }
      })

  /**
   * If either custom URL is set, only the rows that have a custom URL appear. For example, a
   * custom terms URL with an empty custom privacy URL shows the terms row but no privacy row.
   * Otherwise both rows are shown. The third-party and version rows are always present, with the
   * version row last.
   */
  override suspend fun getItems(): List<SettingsListItem> =
      mutableListOf<SettingsListItem>().apply {
        if (hasCustomTermsOfServiceUrl() || hasCustomPrivacyPolicyUrl()) {
          if (hasCustomTermsOfServiceUrl()) {
            add(termsAndConditions)
          }

          if (hasCustomPrivacyPolicyUrl()) {
            add(privacyPolicy)
          }
        } else {
          add(termsAndConditions)
          add(privacyPolicy)
        }
        add(thirdParty)
        if (hasCCPA()) {
          add(ccpa)
        }
        if (hasDoNotSellMyData()) {
          add(doNotSellMyData)
        }
        add(appVersion)
      }

  private fun hasCustomTermsOfServiceUrl() = configurationRepository.getCustomTermsOfServiceUrl().isNotEmpty()

  private fun hasCustomPrivacyPolicyUrl() = configurationRepository.getCustomPrivacyPolicyUrl().isNotEmpty()

  /**
   * The CCPA and do-not-sell rows appear only when their configured values are non-empty.
   */
  private fun hasCCPA() = configurationRepository.getCcpaValue().isNotEmpty()

  private fun hasDoNotSellMyData() = configurationRepository.getDoNotSellValue().isNotEmpty()

  /**
   * Builds a single-entry SparseArray keyed by the source-screen parameter resource id.
   */
  private fun trackOpenTermsOfServiceEvent(source: String) {
    val valuesToSave = SparseArray<String>()
    valuesToSave.put(com.calnovo.sdk.R.string.an_param_source_screen, source)
    // Terms clicks are tracked through the authentication tracker, while the other rows use
    // calnovoAnalyticsRepository.
    authenticationTrackerInteractor.trackClickOnConditionsLink(R.string.an_click_terms_and_conditions,
        valuesToSave)
  }

  private fun trackOpenPrivacyPolicyEvent(source: String) {
    val valuesToSave = SparseArray<String>()
    valuesToSave.put(com.calnovo.sdk.R.string.an_param_source_screen, source)
    calnovoAnalyticsRepository.trackClick(R.string.an_click_privacy_policy, valuesToSave)
  }

  private fun trackOpenThirdPartiesLibrariesEvent() {
    calnovoAnalyticsRepository.trackClick(R.string.an_click_third_parties_licenses)
  }
}
