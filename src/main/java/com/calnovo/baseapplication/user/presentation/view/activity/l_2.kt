/*
 * Hosts the sign-in flow in one container. The form named by the intent's extra opens first, and
 * the go-to methods swap in the other forms. Fragments call back into the activity to finish it
 * with RESULT_OK or to show an error toast. newIntent builds the launching intent with the title,
 * source screen and form extras.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFormFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInOptionsFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.SignUpFragment
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.pastel.journal.R

/** The sign-in activity: the options page and the forms it swaps in; a sign-in finishes it with RESULT_OK. */
class l_2 : BaseActivity() {
  /**
   * Both read the launching intent on each access and give an empty string when the extra is
   * missing.
   */
  val signInTitle: String get() = intent.getStringExtra(EXTRA_TITLE).orEmpty()
  val sourceScreen: String get() = intent.getStringExtra(EXTRA_SOURCE_SCREEN).orEmpty()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_signin)
    // On recreation the fragment manager restores the shown form, so a new form is added only on
    // first creation. Unknown or missing form names, FORM_OPTIONS included, open the options page.
    // This first page is not put on the back stack.
    if (savedInstanceState == null) show(when (intent.getStringExtra(EXTRA_FORM)) {
      FORM_SIGN_IN -> SignInFormFragment()
      FORM_SIGN_UP -> SignUpFragment.newInstance(false)
      FORM_PARTIAL_SIGN_UP -> SignUpFragment.newInstance(true)
      else -> SignInOptionsFragment()
    }, false)
  }

  /**
   * Each swap is pushed onto the back stack, so Back returns to the previous form.
   */
  fun goToSignInFormFragment() = show(SignInFormFragment())

  fun goToSignUpFormFragment() = show(SignUpFragment.newInstance(false))

  fun goToPartialSignUpFragment() = show(SignUpFragment.newInstance(true))

  fun goToForgotPasswordFragment() = show(ForgotPasswordFragment())

  fun onSignedIn() {
    // The result is set before finish, so the caller receives RESULT_OK.
    setResult(RESULT_OK)
    finish()
  }

  fun showError(error: Throwable) {
    // An API error shows its own message when it has one. Network errors and all others use fixed
    // strings.
    val message = when (error) {
      is CalnovoErrorType.ApiError -> error.getErrorMessage() ?: getString(R.string.unexpected_error)
      is CalnovoErrorType.NetworkError -> getString(R.string.network_error)
      else -> getString(R.string.unexpected_error)
    }
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
  }

  private fun show(fragment: Fragment, addToBackStack: Boolean = true) {
    supportFragmentManager.beginTransaction().replace(R.id.signin_container, fragment)
        .apply { if (addToBackStack) addToBackStack(null) }
        .commit()
  }

  companion object {
    const val FORM_OPTIONS = "options"
    const val FORM_SIGN_IN = "signin"
    const val FORM_SIGN_UP = "signup"
    const val FORM_PARTIAL_SIGN_UP = "partial_signup"
    private const val EXTRA_TITLE = "EXTRA_TITLE"
    private const val EXTRA_SOURCE_SCREEN = "EXTRA_SOURCE_SCREEN"
    private const val EXTRA_FORM = "EXTRA_FORM"

    fun newIntent(context: Context, title: String, sourceScreen: String, form: String): Intent =
        Intent(context, l_2::class.java)
            .putExtra(EXTRA_TITLE, title)
            .putExtra(EXTRA_SOURCE_SCREEN, sourceScreen)
            .putExtra(EXTRA_FORM, form)
  }
}
