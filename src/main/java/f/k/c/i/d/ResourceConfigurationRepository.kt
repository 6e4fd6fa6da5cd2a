/*
 * Answers every ConfigurationRepository query from the app's string, boolean and array resources,
 * reading them on each call rather than caching them. Strings go through str() and booleans
 * through flag(), and a missing id throws Resources.NotFoundException. Several answers are derived
 * from others instead of having a resource of their own.
 */
package f.k.c.i.d

import android.content.Context
import com.pastel.journal.R

/** Reads the configuration from res/values/config.xml. */
class ResourceConfigurationRepository(context: Context) : ConfigurationRepository {
  private val res = context.resources

  private fun str(id: Int) = res.getString(id)

  private fun flag(id: Int) = res.getBoolean(id)

  /**
   * An empty custom URL falls back to the default: config_terms_url set to "" gives
   * config_default_terms_url, and any other value is returned as it is.
   */
  override fun getTermsOfServiceUrl() = getCustomTermsOfServiceUrl().ifEmpty { str(R.string.config_default_terms_url) }

  override fun getCustomTermsOfServiceUrl() = str(R.string.config_terms_url)

  override fun getCustomPrivacyPolicyUrl() = str(R.string.config_privacy_url)

  /**
   * Same fallback for the privacy policy. ifEmpty fires only on "", so a value made only of spaces
   * is returned unchanged.
   */
  override fun getPrivacyPolicyUrl() = getCustomPrivacyPolicyUrl().ifEmpty { str(R.string.config_default_privacy_url) }

  override fun getCcpaLabel() = str(R.string.config_ccpa_label)

  override fun getCcpaValue() = str(R.string.config_ccpa)

  override fun getDoNotSellLabel() = str(R.string.config_do_not_sell_label)

  override fun getDoNotSellValue() = str(R.string.config_do_not_sell)

  override fun hasAutoDownload() = flag(R.bool.config_auto_download)

  override fun hasDeliveryEmailNotification() = flag(R.bool.config_delivery_notifications)

  override fun hasMarketingEmailNotification() = flag(R.bool.config_marketing_notifications)

  override fun getReadingModesNames() = res.getStringArray(R.array.config_reading_mode_names).toList()

  override fun getReadingModes(): Array<String> = res.getStringArray(R.array.config_reading_modes)

  /**
   * Exact, case-sensitive match against the reading-modes array: ["pdf", "html"] enables both
   * modes, while ["PDF"] enables neither.
   */
  override fun isPdfModeEnable() = "pdf" in getReadingModes()

  override fun isTextModeEnable() = "html" in getReadingModes()

  override fun hasSocialSignIn() = flag(R.bool.config_social_sign_in)

  override fun hasGoogleInAppPurchases() = flag(R.bool.config_google_iap)

  override fun hasWebPurchases() = flag(R.bool.config_web_purchases)

  override fun hasPartnerPurchases() = flag(R.bool.config_partner_purchases)

  override fun hasGigya() = flag(R.bool.config_gigya)

  override fun showExternalURL() = flag(R.bool.config_show_external_url)

  override fun isMeteredPaywallEnabled() = flag(R.bool.config_metered_paywall)

  override fun isNewsstandEnabled() = flag(R.bool.config_newsstand)

  /**
   * Has no resource of its own; it follows config_google_iap.
   */
  override fun handlesGooglePurchase() = hasGoogleInAppPurchases()

  override fun isSharingEnabled() = flag(R.bool.config_sharing)

  override fun hasCategories() = flag(R.bool.config_has_categories)

  override fun areRecommendationsEnabled() = flag(R.bool.config_recommendations)
}
