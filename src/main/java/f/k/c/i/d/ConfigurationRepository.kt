package f.k.c.i.d

/** The app's configuration flags and links. */
interface ConfigurationRepository {
  /** Terms of service URL to open: the custom one, or the default. */
  fun getTermsOfServiceUrl(): String

  /** Custom terms of service URL ("" when none). */
  fun getCustomTermsOfServiceUrl(): String

  /** Custom privacy policy URL ("" when none). */
  fun getCustomPrivacyPolicyUrl(): String

  /** Privacy policy URL to open: the custom one, or the default. */
  fun getPrivacyPolicyUrl(): String

  /** CCPA row label. */
  fun getCcpaLabel(): String

  /** CCPA value; the row is shown when non-empty. */
  fun getCcpaValue(): String

  /** Do-not-sell row label. */
  fun getDoNotSellLabel(): String

  /** Do-not-sell value; the row is shown when non-empty. */
  fun getDoNotSellValue(): String

  /** Auto-download available. */
  fun hasAutoDownload(): Boolean

  /** Delivery e-mail notifications available. */
  fun hasDeliveryEmailNotification(): Boolean

  /** Marketing e-mail notifications available. */
  fun hasMarketingEmailNotification(): Boolean

  /** Reading-mode names, in the order of getReadingModes(). */
  fun getReadingModesNames(): List<String>

  /** Reading modes, "pdf" / "html". */
  fun getReadingModes(): Array<String>

  fun isPdfModeEnable(): Boolean

  fun isTextModeEnable(): Boolean

  /** Social sign-in. */
  fun hasSocialSignIn(): Boolean

  /** Google in-app purchases. */
  fun hasGoogleInAppPurchases(): Boolean

  /** Other purchase providers. */
  fun hasWebPurchases(): Boolean

  fun hasPartnerPurchases(): Boolean

  fun hasGigya(): Boolean

  fun showExternalURL(): Boolean

  fun isMeteredPaywallEnabled(): Boolean

  fun isNewsstandEnabled(): Boolean

  fun handlesGooglePurchase(): Boolean

  fun isSharingEnabled(): Boolean

  /** The newsstand has categories (storefront categories row, search categories). */
  fun hasCategories(): Boolean

  fun areRecommendationsEnabled(): Boolean
}
