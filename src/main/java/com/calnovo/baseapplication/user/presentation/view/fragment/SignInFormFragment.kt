/*
 * Inflates the e-mail and password form, keeps its two field layouts and button, and passes the
 * typed values to the inherited presenter; errors reach the layouts through fieldTips, and the
 * forgot-password link switches page through the activity.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovo.baseapplication.user.presentation.presenter.AccountField
import com.google.android.material.textfield.TextInputLayout
import com.pastel.journal.R

/** The e-mail and password sign-in form. */
class SignInFormFragment : AccountFormFragment() {
  private lateinit var emailTip: TextInputLayout
  private lateinit var passwordTip: TextInputLayout
  private lateinit var signInButton: View

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
      inflater.inflate(R.layout.fragment_signin_form, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    emailTip = view.findViewById(R.id.email_tip)
    passwordTip = view.findViewById(R.id.password_tip)
    signInButton = view.findViewById(R.id.sign_in_form_button)
    signInButton.setOnClickListener {
      // The e-mail is trimmed and the password is sent as typed, so its spaces count.
      presenter.signIn(emailTip.editText?.text.toString().trim(), passwordTip.editText?.text.toString())
    }
    view.findViewById<View>(R.id.forgot_password_button).setOnClickListener {
      signInActivity.goToForgotPasswordFragment()
    }
  }

  /**
   * Reads lateinit fields, so it must not be called before onViewCreated.
   */
  override fun fieldTips() = mapOf(AccountField.EMAIL to emailTip, AccountField.PASSWORD to passwordTip)

  override fun submitButton() = signInButton
}
