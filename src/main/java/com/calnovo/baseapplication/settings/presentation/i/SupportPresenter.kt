/*
 * Builds the entries of a support settings list and decides where each entry leads when tapped.
 * The four entries are lazy properties, so each is built on the first getItems call and the same
 * instance is returned after that. The FAQ and contact entries first fetch device metadata through
 * runTask from the base presenter. Their onSuccess block then receives that result as it and picks
 * a destination from connectivity, resource flags and the interactor's contact URL check. When a
 * needed connection is missing, the view is told through onNetworkError and no navigation happens.
 */
package com.calnovo.baseapplication.settings.presentation.i

import com.pastel.journal.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.o.AppNavigator
import com.calnovo.baseapplication.settings.presentation.h.DeviceMetadataMapper
import com.calnovo.baseapplication.u.b.SettingsInteractor
import com.calnovo.baseapplication.y.d.c.NavigationListPresenter
import com.calnovo.baseapplication.y.d.d.b.SettingsListItem
import com.calnovo.baseapplication.y.d.d.b.NavigationItem
import com.calnovo.baseapplication.y.d.d.b.SupportView
import com.calnovo.baseapplication.y.d.d.b.s.SettingsScreen
import com.calnovo.baseapplication.z.a.ZendeskNav
import f.k.c.i.d.ConfigurationRepository
import f.k.c.i.d.d.ResourcesRepository
import f.k.d.c.a.CoroutineDispatchers

/**
 * Only the view, navigator, analytics repository and dispatchers are passed on to
 * NavigationListPresenter without being stored here; the other dependencies are kept for the item
 * click handlers.
 */
class SupportPresenter(
  view: SupportView,
  private val configurationRepository: ConfigurationRepository,
  private val resourcesRepository: ResourcesRepository,
  private val settingsInteractor: SettingsInteractor,
  private val zendeskNav: ZendeskNav,
  calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
  private val deviceMetadataMapper: DeviceMetadataMapper,
  appNavigator: AppNavigator,
  coroutineDispatchers: CoroutineDispatchers
) : NavigationListPresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers
) {

  override val screenId: Int = R.string.an_screen_support

  /**
   * The label string is read once, when the lazy value is first built. The click lambda reads the
   * same resource again each time it runs.
   */
  private val howToNavigateItem: SettingsListItem by lazy {
    NavigationItem(
        resourcesRepository.getString(R.string.profile_support_howtonavigate),
        null,
        null,
        {
          navigateToScreen(
              resourcesRepository.getString(R.string.profile_support_howtonavigate),
              SettingsScreen.HOW_TO_NAVIGATE
          )
        }
    )
  }

  private val faqsItem: SettingsListItem by lazy {
    NavigationItem(
        resourcesRepository.getString(R.string.profile_support_faq),
        null,
        null,
        {
          // Device metadata is fetched again on every tap, and connectivity is checked only after
          // that fetch succeeds. A device that is offline still runs the metadata action before it
          // gets the network error.
          runTask(
              action = { settingsInteractor.getDeviceMetadata() },
              onSuccess = {
                if (settingsInteractor.isConnectedToInternet()) {
                  zendeskNav.navigateToHelp(
                      R.string.zendesk_label,
                      R.string.zendesk_url,
                      R.string.application_name,
                      R.string.zendesk_application_id,
                      R.string.zendesk_oauth_client_id,
                      R.array.zendesk_category_list,
                      R.bool.zendesk_show_contact_us,
                      it
                  )
                } else {
                  view.onNetworkError()
                }
              },
              coroutineDispatchers = coroutineDispatchers
          )
        }
    )
  }

  /**
   * The configuration flag is read only once, on the first getItems call, so later changes to
   * showExternalURL do not add or remove this entry. When the flag is false, the entry's slot in
   * the list holds null.
   */
  private val externalLinkItem: SettingsListItem? by lazy {
    if (configurationRepository.showExternalURL()) {
      NavigationItem(
          resourcesRepository.getString(R.string.external_url_title),
          null,
          null,
          {
            appNavigator.navigateToExternalUrl(
                R.string.external_url_title,
                R.string.external_url
            )
          }
      )
    } else {
      null
    }
  }

  private val contactUsItem: SettingsListItem by lazy {
    NavigationItem(
        resourcesRepository.getString(R.string.profile_support_contactus),
        null,
        null,
        {
          runTask(
              action = { settingsInteractor.getDeviceMetadata() },
              onSuccess = {
                // Zendesk contact form when enabled, otherwise a contact web page or an e-mail
                if (resourcesRepository.getBoolean(R.bool.zendesk_show_contact_us)) {
                  // The Zendesk contact form needs a connection. The web page and e-mail paths
                  // below do no connectivity check.
                  if (settingsInteractor.isConnectedToInternet()) {
                    zendeskNav.navigateToContactUs(
                        R.string.zendesk_url,
                        R.string.application_name,
                        R.string.zendesk_application_id,
                        R.string.zendesk_oauth_client_id,
                        it
                    )
                  } else {
                    view.onNetworkError()
                  }
                } else {
                  if (settingsInteractor.hasContactUsUrl()) {
                    // Of all the click paths in this class, only this one calls trackClick.
                    trackClick(R.string.an_click_contact_us)
                    appNavigator.navigateToContactUsUrl(
                        R.string.contact_us_item,
                        R.string.contact_us_url,
                        deviceMetadataMapper.mapDeviceMetadataToQueryParams(it)
                    )
                  } else {
                    // This is the last fallback, used when the Zendesk contact form is off and the
                    // interactor reports no contact URL. The device metadata goes into the e-mail
                    // content instead of URL query parameters.
                    appNavigator.navigateToContactUsEmail(
                        R.string.contact_us_email,
                        R.string.send_email_dialog,
                        R.string.application_name,
                        R.string.unexpected_error,
                        deviceMetadataMapper.mapDeviceMetadataToEmailContent(it))
                  }
                }
              },
              coroutineDispatchers = coroutineDispatchers)
        }
    )
  }

  /**
   * The order is fixed: how to navigate, FAQ, external link, contact us. The list always has four
   * slots, and the third slot is null when the external link is disabled.
   */
  override suspend fun getItems(): List<SettingsListItem?> {
    return listOf(
        howToNavigateItem,
        faqsItem,
        externalLinkItem,
        contactUsItem
    )
  }
}
