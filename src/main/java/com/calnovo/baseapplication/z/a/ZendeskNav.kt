/*
 * Turns resource ids into a Request and hands it to the injected Zendesk interface, either for the
 * help centre or for the contact form. Both paths share request(), which resolves the URL,
 * application name, application id and OAuth client id strings from Resources. The help path then
 * adds a label, a category list and a contact-us flag through copy(). The contact path keeps the
 * Request defaults: no label, no categories and showContactUs false.
 */
package com.calnovo.baseapplication.z.a

import android.content.res.Resources
import f.k.d.c.c.DeviceMetadata

/** Opens the Zendesk help centre and contact form, configured from the app's resources. */
class ZendeskNav(private val resources: Resources, private val zendesk: Zendesk) {

  /** The Zendesk support SDK. */
  interface Zendesk {
    fun showHelpCenter(request: Request)
    fun showContactForm(request: Request)
  }

  data class Request(
    val url: String,
    val applicationName: String,
    val applicationId: String,
    val oauthClientId: String,
    val deviceMetadata: DeviceMetadata,
    val label: String? = null,
    val categories: List<String> = emptyList(),
    val showContactUs: Boolean = false
  )

  fun navigateToHelp(zendeskLabel: Int, zendeskUrl: Int, applicationName: Int, zendeskApplicationId: Int,
      zendeskOauthClientId: Int, zendeskCategoryList: Int, zendeskShowContactUs: Int, deviceMetadata: DeviceMetadata) =
      zendesk.showHelpCenter(request(zendeskUrl, applicationName, zendeskApplicationId, zendeskOauthClientId, deviceMetadata).copy(
          label = resources.getString(zendeskLabel),
          categories = resources.getStringArray(zendeskCategoryList).toList(),
          showContactUs = resources.getBoolean(zendeskShowContactUs)))

  fun navigateToContactUs(zendeskUrl: Int, applicationName: Int, zendeskApplicationId: Int, zendeskOauthClientId: Int,
      deviceMetadata: DeviceMetadata) =
      zendesk.showContactForm(request(zendeskUrl, applicationName, zendeskApplicationId, zendeskOauthClientId, deviceMetadata))

  /**
   * Resources throws NotFoundException for an unknown id, so a bad id fails here before the SDK is
   * called.
   */
  private fun request(url: Int, name: Int, appId: Int, clientId: Int, metadata: DeviceMetadata) = Request(
      resources.getString(url), resources.getString(name), resources.getString(appId), resources.getString(clientId), metadata)
}
