/*
 * Shows a form for either a card or a PayPal account, always with a billing address, and saves it
 * as the user's payment profile. onCreate wires the two radio headers, the country and province
 * spinners, and a save button built in code. save calls readForm, which validates the form and
 * shows field errors in the same pass, then launches the network call on scope. On success the
 * screen finishes with RESULT_OK; on failure it hides the progress and shows a snackbar. The
 * action extra picks the toolbar title, and the type extra picks which form is shown first. scope
 * is cancelled in onDestroy, which drops a save still in flight.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.calnovo.baseapplication.g.ActivityAddPaymentMethodBinding
import com.calnovo.baseapplication.s.c.i.UserPaymentProfile
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.pastel.journal.R
import f.k.d.c.b.SnackbarUtils
import f.k.d.c.b.hide
import f.k.d.c.b.show
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Adds or replaces the user's payment method (card or PayPal, with billing address); RESULT_OK once saved. */
class AddPaymentMethodActivity : BaseActivity() {

  private lateinit var binding: ActivityAddPaymentMethodBinding
  /**
   * Resolved lazily from applicationComponent on first use, which is inside save.
   */
  private val dispatchers by lazy { applicationComponent.coroutineDispatchers }
  /**
   * SupervisorJob keeps a failed launch from cancelling the scope, so a later save can still run.
   * The main dispatcher lets the coroutine touch views and call finish directly.
   */
  private val scope by lazy { CoroutineScope(SupervisorJob() + dispatchers.main) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityAddPaymentMethodBinding.inflate(layoutInflater)
    setContentView(binding.root)
    findViewById<CalnovoToolbar>(R.id.toolbar).apply {
      setUpAsActionBar(this@AddPaymentMethodActivity)
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowTitleEnabled(true)
      // Only ACTION_EDIT selects the update title. Any other action, or a missing extra, gets the
      // add title.
      setToolbarTitle(getString(if (intent.getStringExtra(EXTRA_ACTION) == ACTION_EDIT) R.string.payment_update_title else R.string.payment_add_title))
    }
    binding.radioCards.setOnClickListener { selectCard(true) }
    binding.cardHeaderContainer.setOnClickListener { selectCard(true) }
    binding.radioPaypal.setOnClickListener { selectCard(false) }
    binding.paypalHeaderContainer.setOnClickListener { selectCard(false) }
    // Only an exact match with the PayPal type string opens on the PayPal form. A null or any
    // other type starts on the card form.
    selectCard(intent.getStringExtra(EXTRA_TYPE) != getString(R.string.an_value_payment_method_type_paypal))
    binding.billingInfoFormViewId.apply {
      spCountry.adapter = adapter(R.array.payment_country_codes)
      spCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
          // Position 0 of payment_country_codes gets the _us province list and every other
          // position gets the _ca list. A new adapter is set on each selection, which also resets
          // the chosen province.
          spProvince.adapter = adapter(if (position == 0) R.array.payment_province_codes_us else R.array.payment_province_codes_ca)
        }
        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
      }
      // Gives the province spinner a list before the country listener has fired.
      spProvince.adapter = adapter(R.array.payment_province_codes_us)
    }
    binding.paymentInfoFooter.addView(MaterialButton(this).apply {
      id = R.id.add_payment_save_button
      text = getString(R.string.payment_save)
      setOnClickListener { save() }
    })
  }

  private fun adapter(codes: Int) =
      ArrayAdapter(this, android.R.layout.simple_spinner_item, resources.getStringArray(codes))

  /**
   * Keeps the two radios mutually exclusive by hand and shows exactly one of the two form
   * containers.
   */
  private fun selectCard(card: Boolean) {
    binding.radioCards.isChecked = card
    binding.radioPaypal.isChecked = !card
    if (card) binding.cardFormContainer.show() else binding.cardFormContainer.hide()
    if (card) binding.paypalFormContainer.hide() else binding.paypalFormContainer.show()
  }

  private fun save() {
    // A null result means readForm has already marked the bad fields, so nothing is sent and the
    // progress bar stays hidden.
    val profile = readForm() ?: return
    binding.progressBar.show()
    scope.launch {
      try {
        // A missing token is sent as an empty string rather than stopping the save.
        val token = applicationComponent.userRepository.getToken().orEmpty()
        // The call runs on the IO dispatcher. Its returned profile is not used; only completion
        // without an exception matters.
        withContext(dispatchers.io) { applicationComponent.paymentsService.savePaymentProfile(token, profile) }
        setResult(RESULT_OK)
        finish()
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        binding.progressBar.hide()
        // CalnovoErrorType.NetworkError gets the network message. Every other exception gets the
        // generic one.
        val message = if (e is CalnovoErrorType.NetworkError) R.string.network_error else R.string.unexpected_error
        SnackbarUtils.make(this@AddPaymentMethodActivity, getString(message), Snackbar.LENGTH_LONG,
            resources.getInteger(R.integer.snackbar_max_lines))?.show()
      }
    }
  }

  /** The form as a profile, or null (with the fields' errors shown) when something is missing. */
  private fun readForm(): UserPaymentProfile? {
    val billing = binding.billingInfoFormViewId
    // The infix and does not short-circuit, unlike &&, so every field is checked and shows its
    // error in one pass. For example, with address and city both empty, both fields get an error.
    var valid = required(billing.addressTip, billing.addressField) and required(billing.cityTip, billing.cityField) and
        required(billing.zipPostCodeTip, billing.zipPostCodeField)
    // selectedItem is null when the adapter is empty, and that null is passed into the profile as
    // is.
    val country = billing.spCountry.selectedItem as String?
    val province = billing.spProvince.selectedItem as String?
    val profile = if (binding.radioPaypal.isChecked) {
      val paypal = binding.paypalFormViewId
      val email = paypal.paypalEmailField.text.toString().trim()
      // The email check is written before "and valid", so it still runs, and shows its error, when
      // the billing fields have already failed.
      valid = check(paypal.paypalEmailTip, Patterns.EMAIL_ADDRESS.matcher(email).matches()) and valid
      // The id is 0 because this is a new profile; PaymentsService.savePaymentProfile is
      // documented to return it with its id. The card fields stay null for PayPal.
      UserPaymentProfile(0, PAYPAL, null, null, null, email, text(billing.addressField), text(billing.cityField),
          province, country, text(billing.zipPostCodeField))
    } else {
      val card = binding.cardFormViewId
      // Spaces and dashes are stripped before validation. For example, "4111 1111-1111 1111"
      // becomes 16 digits.
      val number = text(card.cardNumberField).filterNot { it == ' ' || it == '-' }
      valid = required(card.cardFirstNameTip, card.cardFirstNameField) and required(card.lastNameTip, card.cardLastNameField) and
          // The number must be 12 to 19 characters long and all digits: 16 digits passes, "1234"
          // fails on length and "4111x111111111" fails on digits. The name checks come first in
          // the chain, but every check still runs.
          check(card.cardNumberTip, number.length in 12..19 && number.all { it.isDigit() }) and valid
      // Only the last four digits of the cleaned number go into the profile; "4111111111111111"
      // gives last4 "1111" and brand "Visa".
      UserPaymentProfile(0, cardBrand(number), text(card.cardFirstNameField), text(card.cardLastNameField),
          number.takeLast(4), null, text(billing.addressField), text(billing.cityField), province, country,
          text(billing.zipPostCodeField))
    }
    // The profile is built even when validation fails and is simply discarded here.
    return profile.takeIf { valid }
  }

  private fun text(field: TextView) = field.text.toString().trim()

  /**
   * Text made only of whitespace is empty after trim, so it counts as missing.
   */
  private fun required(tip: TextInputLayout, field: TextView) = check(tip, text(field).isNotEmpty())

  private fun check(tip: TextInputLayout, ok: Boolean): Boolean {
    // The error is set on failure and cleared on success at every call, so fixing a field removes
    // its old error on the next save.
    tip.error = if (ok) null else getString(R.string.payment_field_invalid)
    return ok
  }

  /**
   * Only the first digit decides the brand: '4' is Visa, '2' or '5' Mastercard, '3' American
   * Express, '6' Discover. Any other digit, or an empty number, gives "Card".
   */
  private fun cardBrand(number: String) = when (number.firstOrNull()) {
    '4' -> "Visa"
    '5', '2' -> "Mastercard"
    '3' -> "American Express"
    '6' -> "Discover"
    else -> "Card"
  }

  /**
   * Cancelling before super.onDestroy stops a pending save from calling setResult or finish on a
   * destroyed activity.
   */
  override fun onDestroy() {
    scope.cancel()
    super.onDestroy()
  }

  companion object {
    const val EXTRA_ACTION = "EXTRA_PARAM_PAYMENT_ACTION"
    const val EXTRA_SOURCE_SCREEN = "EXTRA_PARAM_PAYMENT_SOURCE_SCREEN"
    const val EXTRA_TYPE = "EXTRA_PARAM_PAYMENT_METHOD_TYPE"
    const val ACTION_EDIT = "ActionEditPaymentMethod"
    private const val PAYPAL = "PayPal"

    /**
     * Puts all three extras that the companion keys name. AppNavigator.navigateToAddPaymentMethod
     * builds its intent through this function.
     */
    fun newIntent(context: Context, action: String, sourceScreen: String, paymentMethodType: String): Intent =
        Intent(context, AddPaymentMethodActivity::class.java).putExtra(EXTRA_ACTION, action)
            .putExtra(EXTRA_SOURCE_SCREEN, sourceScreen).putExtra(EXTRA_TYPE, paymentMethodType)
  }
}
