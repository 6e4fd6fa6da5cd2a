package f.k.c.i.d

import android.content.Context
import com.pastel.journal.R

/** Reads the configuration from res/values/config.xml. */
class ResourceConfigurationRepository(context: Context) : ConfigurationRepository {
  private val res = context.resources

  private fun str(id: Int) = res.getString(id)

  private fun flag(id: Int) = res.getBoolean(id)

  override fun B() = f().ifEmpty { str(R.string.config_default_terms_url) }

  override fun f() = str(R.string.config_terms_url)

  override fun F() = str(R.string.config_privacy_url)

  override fun getPrivacyPolicyUrl() = F().ifEmpty { str(R.string.config_default_privacy_url) }

  override fun q() = str(R.string.config_ccpa_label)

  override fun w() = str(R.string.config_ccpa)

  override fun b0() = str(R.string.config_do_not_sell_label)

  override fun P() = str(R.string.config_do_not_sell)

  override fun G() = flag(R.bool.config_auto_download)

  override fun n() = flag(R.bool.config_delivery_notifications)

  override fun Z() = flag(R.bool.config_marketing_notifications)

  override fun r() = res.getStringArray(R.array.config_reading_mode_names).toList()

  override fun getReadingModes(): Array<String> = res.getStringArray(R.array.config_reading_modes)

  override fun isPdfModeEnable() = "pdf" in getReadingModes()

  override fun isTextModeEnable() = "html" in getReadingModes()

  override fun W() = flag(R.bool.config_social_sign_in)

  override fun H() = flag(R.bool.config_google_iap)

  override fun b() = flag(R.bool.config_web_purchases)

  override fun c() = flag(R.bool.config_partner_purchases)

  override fun hasGigya() = flag(R.bool.config_gigya)

  override fun showExternalURL() = flag(R.bool.config_show_external_url)

  override fun isMeteredPaywallEnabled() = flag(R.bool.config_metered_paywall)

  override fun isNewsstandEnabled() = flag(R.bool.config_newsstand)

  override fun handlesGooglePurchase() = H()

  override fun isSharingEnabled() = flag(R.bool.config_sharing)

  override fun hasCategories() = flag(R.bool.config_has_categories)

  override fun areRecommendationsEnabled() = flag(R.bool.config_recommendations)
}
