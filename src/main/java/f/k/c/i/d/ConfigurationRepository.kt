package f.k.c.i.d

/** The app's configuration flags and links. */
interface ConfigurationRepository {
  /** Terms of service URL to open: the custom one, or the default. */
  fun B(): String

  /** Custom terms of service URL ("" when none). */
  fun f(): String

  /** Custom privacy policy URL ("" when none). */
  fun F(): String

  /** Privacy policy URL to open: the custom one, or the default. */
  fun getPrivacyPolicyUrl(): String

  /** CCPA row label. */
  fun q(): String

  /** CCPA value; the row is shown when non-empty. */
  fun w(): String

  /** Do-not-sell row label. */
  fun b0(): String

  /** Do-not-sell value; the row is shown when non-empty. */
  fun P(): String

  /** Auto-download available. */
  fun G(): Boolean

  /** Delivery e-mail notifications available. */
  fun n(): Boolean

  /** Marketing e-mail notifications available. */
  fun Z(): Boolean

  /** Reading-mode names, in the order of getReadingModes(). */
  fun r(): List<String>

  /** Reading modes, "pdf" / "html". */
  fun getReadingModes(): Array<String>

  fun isPdfModeEnable(): Boolean

  fun isTextModeEnable(): Boolean

  /** Social sign-in. */
  fun W(): Boolean

  /** Google in-app purchases. */
  fun H(): Boolean

  /** Other purchase providers. */
  fun b(): Boolean

  fun c(): Boolean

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
