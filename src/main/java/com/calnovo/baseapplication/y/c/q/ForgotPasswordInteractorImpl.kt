/*
 * Checks e-mails with the platform pattern, hands the reset to the account service and returns
 * text overrides only when the configuration has Gigya.
 */
package com.calnovo.baseapplication.y.c.q

import android.util.Patterns
import com.calnovo.baseapplication.user.domain.AccountService
import com.calnovo.baseapplication.y.c.ForgotPasswordText
import com.pastel.journal.R
import f.k.c.i.d.ConfigurationRepository

/** Password reset through the accounts backend; with Gigya the reset mail comes from Gigya, so the texts say so. */
class ForgotPasswordInteractorImpl(
    private val accountService: AccountService,
    private val configuration: ConfigurationRepository
) : ForgotPasswordInteractor {
  /**
   * Matches the whole string, so leading or trailing spaces fail.
   */
  override fun validateEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

  override suspend fun forgotPassword(email: String) = accountService.forgotPassword(email)

  /**
   * Without Gigya the map is empty, so every text keeps its default.
   */
  override fun overrideTexts(): MutableMap<ForgotPasswordText, Int> =
      if (configuration.hasGigya()) mutableMapOf(ForgotPasswordText.DESCRIPTION to R.string.forgot_password_gigya_description)
      else mutableMapOf()

  override fun overridePasswordSuccessMessage(): Int? =
      if (configuration.hasGigya()) R.string.password_reset_gigya_message else null
}
