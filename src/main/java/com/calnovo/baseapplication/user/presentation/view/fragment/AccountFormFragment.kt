/*
 * Base for the sign-in activity's account forms: onCreate builds the presenter from the activity's
 * application component, subclasses supply the field layouts and submit button, and the presenter
 * answers through the AccountFormView methods, which map errors onto fields, toggle the button and
 * forward results to the activity.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.user.presentation.presenter.AccountField
import com.calnovo.baseapplication.user.presentation.presenter.AccountFormPresenter
import com.calnovo.baseapplication.user.presentation.presenter.AccountFormView
import com.calnovo.baseapplication.user.presentation.view.activity.l_2
import com.google.android.material.textfield.TextInputLayout

/** A form of the sign-in activity that signs the user in through [AccountFormPresenter]. */
abstract class AccountFormFragment : Fragment(), AccountFormView {
  protected lateinit var presenter: AccountFormPresenter
  /**
   * Throws ClassCastException if the fragment is hosted by any other activity.
   */
  protected val signInActivity get() = requireActivity() as l_2

  protected abstract fun fieldTips(): Map<AccountField, TextInputLayout>

  protected abstract fun submitButton(): View

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val app = signInActivity.applicationComponent
    presenter = AccountFormPresenter(this, app.accountService, app.userRepository, app.coroutineDispatchers)
  }

  /**
   * Every field's error is replaced: with errors {EMAIL to a string id}, the e-mail layout shows
   * that text and the password layout's old error is cleared to null.
   */
  override fun showFieldErrors(errors: Map<AccountField, Int>) =
      fieldTips().forEach { (field, tip) -> tip.error = errors[field]?.let { getString(it) } }

  override fun showLoading(isLoading: Boolean) {
    submitButton().isEnabled = !isLoading
  }

  override fun showError(error: Throwable) = signInActivity.showError(error)

  override fun onSignedIn() = signInActivity.onSignedIn()

  override fun onDestroy() {
    presenter.onDestroy()
    super.onDestroy()
  }
}
