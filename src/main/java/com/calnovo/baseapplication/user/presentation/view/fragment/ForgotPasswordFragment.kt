/*
 * Runs the password-reset page: the presenter, built with an interactor over the account service
 * and configuration, supplies replacement texts when the view is created, receives the trimmed
 * e-mail on each send tap and answers through the view callbacks, which disable the button while
 * loading and show success in the description and errors in the e-mail field or as toasts.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.g.FragmentForgotPasswordBinding
import com.calnovo.baseapplication.user.presentation.view.activity.l_2
import com.calnovo.baseapplication.y.c.ForgotPasswordText
import com.calnovo.baseapplication.y.c.q.ForgotPasswordInteractorImpl
import com.calnovo.baseapplication.y.d.c.ForgotPasswordPresenterImpl
import com.pastel.journal.R

/** The forgot-password page, reached from the sign-in form. */
class ForgotPasswordFragment : Fragment(), com.calnovo.baseapplication.y.d.e.c.ForgotPasswordView {
  private lateinit var binding: FragmentForgotPasswordBinding
  private lateinit var presenter: com.calnovo.baseapplication.y.d.e.c.ForgotPasswordPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val app = (requireActivity() as l_2).applicationComponent
    presenter = ForgotPasswordPresenterImpl(this,
        ForgotPasswordInteractorImpl(app.accountService, app.configurationRepository), app.coroutineDispatchers)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
    // The when is used as an expression, so each ForgotPasswordText constant must map to a view or
    // the code stops compiling.
    presenter.getTextsToOverride().forEach { (key, text) ->
      when (key) {
        ForgotPasswordText.TITLE -> forgotPasswordTitle
        ForgotPasswordText.DESCRIPTION -> forgotPasswordDescription
        ForgotPasswordText.BUTTON -> sendButton
      }.setText(text)
    }
    backButton.setOnClickListener { requireActivity().onBackPressed() }
    sendButton.setOnClickListener {
      // Clears the previous attempt's error so only the new result is shown.
      emailTip.error = null
      presenter.forgotPasswordProcess(emailField.text.toString().trim())
    }
  }

  override fun onDestroyView() {
    // Stops the running request when the view goes away, so no callback updates views that are
    // being destroyed.
    presenter.onLoadingCancelled()
    super.onDestroyView()
  }

  override fun onSuccess() = binding.forgotPasswordDescription.setText(presenter.forgotPasswordSuccessMessage())

  override fun onUnexpectedError() = toast(R.string.unexpected_error)

  override fun onNetworkError() = toast(R.string.network_error)

  override fun incorrectEmail() {
    binding.emailTip.error = getString(R.string.error_invalid_email)
  }

  override fun onAuthenticationFailed(errorCode: String, errorMessage: String) {
    // An empty message falls back to forgot_password_failed formatted with errorCode.
    binding.emailTip.error = errorMessage.ifEmpty { getString(R.string.forgot_password_failed, errorCode) }
  }

  override fun showLoading() {
    binding.sendButton.isEnabled = false
  }

  override fun hideLoading() {
    binding.sendButton.isEnabled = true
  }

  /**
   * requireContext throws if the fragment is detached when a callback arrives.
   */
  private fun toast(text: Int) = Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
}
