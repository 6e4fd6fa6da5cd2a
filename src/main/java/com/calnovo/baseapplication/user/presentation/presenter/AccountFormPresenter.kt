/*
 * Checks the sign-in and sign-up form fields, shows every field error at once, and calls the
 * account service only when none remain. A successful call returns a session whose token and
 * e-mail are saved before the view hears of the sign-in. On failure the loading state ends and the
 * error goes to the view.
 */
package com.calnovo.baseapplication.user.presentation.presenter

import android.util.Patterns
import com.calnovo.baseapplication.user.domain.AccountService
import com.calnovo.baseapplication.user.domain.AuthSession
import com.pastel.journal.R
import f.k.d.c.a.CoroutineDispatchers

enum class AccountField { ACCOUNT_ID, FIRST_NAME, LAST_NAME, EMAIL, PASSWORD, CONFIRM_PASSWORD }

interface AccountFormView {
  /** Each field's error message, or none for a field missing from [errors]. */
  fun showFieldErrors(errors: Map<AccountField, Int>)

  fun showLoading(isLoading: Boolean)

  fun showError(error: Throwable)

  fun onSignedIn()
}

/** The sign-in and sign-up forms: field rules, then the accounts backend; success stores the session. */
class AccountFormPresenter(
    private val view: AccountFormView,
    private val accountService: AccountService,
    private val userRepository: f.k.c.i.d.e.UserRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : f.k.d.c.e.BasePresenter() {

  fun signIn(email: String, password: String) {
    val errors = mutableMapOf<AccountField, Int>()
    checkEmail(email, errors)
    // Sign-in accepts a password of any non-empty length; the minimum length applies to sign-up
    // only.
    if (password.isEmpty()) errors[AccountField.PASSWORD] = R.string.error_required_field
    submit(errors) { accountService.signIn(email, password) }
  }

  /** [accountId] is given by the FH partial sign-up only, and is then required. */
  fun signUp(firstName: String, lastName: String, email: String, password: String, confirmPassword: String,
      optOutMarketing: Boolean, accountId: String?) {
    val errors = mutableMapOf<AccountField, Int>()
    // A null id skips this check, as in a plain sign-up. A given but blank id, such as "  ", is an
    // error.
    if (accountId != null && accountId.isBlank()) errors[AccountField.ACCOUNT_ID] = R.string.error_required_field
    if (firstName.isBlank()) errors[AccountField.FIRST_NAME] = R.string.error_required_field
    if (lastName.isBlank()) errors[AccountField.LAST_NAME] = R.string.error_required_field
    checkEmail(email, errors)
    // The match is checked only when the password is long enough. For example, "abc" and "abd"
    // report that the password is too short, not that the two differ.
    if (password.length < MIN_PASSWORD_LENGTH) errors[AccountField.PASSWORD] = R.string.error_password_too_short
    else if (confirmPassword != password) errors[AccountField.CONFIRM_PASSWORD] = R.string.error_passwords_do_not_match
    submit(errors) {
      // Names and the account id are trimmed before sending; the e-mail and password go as typed.
      accountService.signUp(firstName.trim(), lastName.trim(), email, password, optOutMarketing, accountId?.trim())
    }
  }

  private fun checkEmail(email: String, errors: MutableMap<AccountField, Int>) {
    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) errors[AccountField.EMAIL] = R.string.error_invalid_email
  }

  private fun submit(errors: Map<AccountField, Int>, call: suspend () -> AuthSession) {
    // Called even when there are no errors, so an empty map clears the earlier messages.
    view.showFieldErrors(errors)
    if (errors.isNotEmpty()) return
    view.showLoading(true)
    // The session is saved before showLoading(false) and onSignedIn, so it is already stored when
    // the view is told.
    runTask(call,
        onSuccess = {
          userRepository.saveSession(it.token, it.email)
          view.showLoading(false)
          view.onSignedIn()
        },
        onError = {
          view.showLoading(false)
          view.showError(it)
        },
        coroutineDispatchers = coroutineDispatchers)
  }

  companion object {
    const val MIN_PASSWORD_LENGTH = 6
  }
}
