/*
 * Shows the sign-up form in two modes chosen by the partial argument: partial mode reveals the
 * account ID field, swaps the title and shows no extra sign-in option, while normal mode offers a
 * Zenith sign-in label. Create account passes every field value to the inherited presenter, whose
 * errors map onto the layouts from fieldTips.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnovo.baseapplication.g.FragmentSignupBinding
import com.calnovo.baseapplication.o.AppNavigator
import com.calnovo.baseapplication.user.presentation.presenter.AccountField
import com.calnovo.baseapplication.user.presentation.view.custom.AuthOptionsAdapter
import com.pastel.journal.R

/** The sign-up form; as the FH partial sign-up it also asks for the FH account ID to link. */
class SignUpFragment : AccountFormFragment() {
  private lateinit var binding: FragmentSignupBinding
  /**
   * False when there are no arguments or no flag, as for a fragment made without newInstance.
   */
  private val partial get() = arguments?.getBoolean(ARG_PARTIAL) == true

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentSignupBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
    accountIdTip.visibility = if (partial) View.VISIBLE else View.GONE
    if (partial) signUpTitle.setText(R.string.fh_partial_sign_up_title)
    closeButton.setOnClickListener { signInActivity.onBackPressed() }
    termsOfServiceButton.setOnClickListener {
      AppNavigator(signInActivity).navigateToTermsOfService(R.string.profile_about_terms_of_service,
          signInActivity.applicationComponent.configurationRepository.getTermsOfServiceUrl())
    }
    fragmentSignupFormExtraAuthOptionsRv.layoutManager = LinearLayoutManager(signInActivity)
    // Partial mode gets an empty list, so the adapter shows no rows.
    fragmentSignupFormExtraAuthOptionsRv.adapter = AuthOptionsAdapter(signInActivity, signInActivity.sourceScreen,
        if (partial) emptyList() else listOf(AuthOptionsAdapter.ZENITH_SIGN_IN_LABEL))
    createAccountButton.setOnClickListener {
      // Only the e-mail is trimmed; the account ID is null outside partial mode, even if the
      // hidden field holds text.
      presenter.signUp(firstNameField.text.toString(), lastNameField.text.toString(), emailField.text.toString().trim(),
          passwordField.text.toString(), confirmPasswordField.text.toString(), optOutMarketingCheckbox.isChecked,
          if (partial) accountIdField.text.toString() else null)
    }
  }

  override fun fieldTips() = with(binding) {
    mapOf(AccountField.ACCOUNT_ID to accountIdTip, AccountField.FIRST_NAME to firstNameTip,
        AccountField.LAST_NAME to lastNameTip, AccountField.EMAIL to emailTip, AccountField.PASSWORD to passwordTip,
        AccountField.CONFIRM_PASSWORD to confirmPasswordTip)
  }

  override fun submitButton() = binding.createAccountButton

  companion object {
    private const val ARG_PARTIAL = "partial"

    /**
     * The flag goes into arguments, which Android restores when it recreates the fragment, so the
     * mode survives recreation.
     */
    fun newInstance(partial: Boolean) = SignUpFragment().apply { arguments = Bundle().apply { putBoolean(ARG_PARTIAL, partial) } }
  }
}
