/*
 * Shows the user's stored payment method and billing address, and lets them add, edit or delete
 * it, acting as the view that an injected presenter drives. onCreate injects the presenter and
 * inflates the binding before it asks for the profile, and the presenter answers through the
 * overridden view callbacks, which swap visibility among a progress bar, the summary, an
 * add-method call to action and an error view. The profile id and type are kept in fields so that
 * the delete confirmation and the retry snackbar can act on the latest profile. A successful edit,
 * reported back through onActivityResult, turns the result sent to the caller into RESULT_OK when
 * the screen is left by Up or Back.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.calnovo.baseapplication.s.c.PaymentSummaryPresenterImpl
import com.google.android.material.snackbar.Snackbar
import com.pastel.journal.R
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.calnovo.baseapplication.g.ActivityPaymentSummaryBinding
import com.calnovo.baseapplication.i.b.PaymentSummaryComponent
import com.calnovo.baseapplication.i.c.PaymentSummaryModule
import com.calnovo.baseapplication.c.b.i.maskEmail
import com.calnovo.baseapplication.s.c.PaymentSummaryPresenter
import com.calnovo.baseapplication.s.c.PaymentSummaryView
import com.calnovo.baseapplication.s.c.i.UserPaymentProfile
import com.calnovo.core.presentation.view.CalnovoToolbar

import f.k.a.b.a.Analytics
import f.k.d.c.b.SnackbarUtils
import f.k.d.c.b.hide
import f.k.d.c.b.show

import javax.inject.Inject

class PaymentSummaryActivity : BaseActivity(), PaymentSummaryView {

  /**
   * Set by setupComponent through inject(this), so nothing may touch it before that call in
   * onCreate.
   */
  @Inject
  override lateinit var presenter: PaymentSummaryPresenter
  private lateinit var binding: ActivityPaymentSummaryBinding
  private lateinit var toolbar: CalnovoToolbar
  private var rootView: View? = null

  /**
   * -1L and an empty type mean no profile is loaded; onPaymentMethodDeleted returns to these
   * values.
   */
  private var userPaymentProfileId = -1L
  private var userPaymentProfileType: String = ""
  private var isPaymentUpdated = false

  /**
   * Lazy, so the dialog is built on first show; the message has the application name filled into
   * its placeholder.
   */
  private val renewableSubscriptionsDialog: AlertDialog by lazy {
    AlertDialog.Builder(this@PaymentSummaryActivity)
        .setMessage(getString(R.string.payment_summary_auto_renewable_subscription,
            getString(R.string.application_name)))
        .setPositiveButton(
            getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
        .create()
  }

  /**
   * The confirm handler reads the id and type when it is clicked, not when the dialog is built, so
   * it always deletes the profile loaded last.
   */
  private val deletionDialog: AlertDialog by lazy {
    AlertDialog.Builder(this@PaymentSummaryActivity)
        .setMessage(getString(R.string.payment_summary_delete))
        .setPositiveButton(
            getString(R.string.confirm)) { _, _ ->
          presenter.deletePaymentMethod(userPaymentProfileId, userPaymentProfileType)
        }
        .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
        .create()
  }

  /**
   * Listeners read this only on click, so assigning it at the end of onCreate still reaches them;
   * when the extra is missing it stays empty.
   */
  private var sourceScreen: String = ""

  /**
   * RESULT_CANCELED unless an edit came back OK during this visit.
   */
  private fun returnIfPaymentUpdated() {
    if (isPaymentUpdated) {
      setResult(RESULT_OK)
    } else {
      setResult(RESULT_CANCELED)
    }
  }

  /**
   * Order matters: injection comes before any presenter call, and the binding must be inflated and
   * set before setToolbar looks up R.id.toolbar and before setListeners reaches the child views.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    rootView = findViewById(android.R.id.content)

    setupComponent()
    binding = ActivityPaymentSummaryBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setToolbar()
    setListeners()
    presenter.fetchUserPaymentProfile()
    trackScreen()
    if (intent.hasExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN")) {
      sourceScreen = intent.getStringExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN").orEmpty()
    }
  }

  private fun setListeners() {
    binding.paymentMethodCallToActionId.addPaymentButton.setOnClickListener {
      presenter.navigateToUpdatePaymentInfo("ActionAddPaymentMethod", sourceScreen, userPaymentProfileType)
      presenter.trackClickPaymentMethod("ClickAddPaymentMethod", sourceScreen)
    }
    binding.paymentSummaryViewId.btnUpdate.setOnClickListener {
      presenter.navigateToUpdatePaymentInfo("ActionEditPaymentMethod", sourceScreen, userPaymentProfileType)
    }
    // Delete first goes through fetchAutoRenewableSubscriptions; the actual delete call only runs
    // from deletionDialog's confirm button, which showDeleteConfirmationDialog opens.
    binding.paymentSummaryViewId.btnDelete.setOnClickListener {
      presenter.fetchAutoRenewableSubscriptions()
      presenter.trackClickPaymentMethod("ClickDeletePaymentMethod", sourceScreen, userPaymentProfileType)
    }
    // The error view's button reloads the profile from scratch.
    binding.errorViewId.emptyStateViewCtaB.setOnClickListener {
      presenter.fetchUserPaymentProfile()
    }
  }

  private fun setToolbar() {
    toolbar = findViewById(R.id.toolbar)
    toolbar.setUpAsActionBar(this)
    toolbar.setDisplayHomeAsUpEnabled(true)
    toolbar.setDisplayShowTitleEnabled(true)
    toolbar.setToolbarTitle(getString(R.string.payment_info_title))
  }

  private fun setupComponent() {
    PaymentSummaryComponent.builder()
        .applicationComponent(applicationComponent)
        .activityModule(activityModule)
        .paymentSummaryModule(PaymentSummaryModule(this))
        .build()
        .inject(this)
  }

  override fun onNetworkError() {
    showErrorView()
  }

  override fun onUnexpectedError() {
    showErrorView()
  }

  /**
   * Shared by both load failures; the progress bar is not touched here.
   */
  private fun showErrorView() {
    binding.paymentMethodCallToActionId.paymentMethodCallToActionRoot.hide()
    binding.paymentSummaryViewId.paymentSummaryRoot.hide()
    binding.errorViewId.errorView.show()
  }

  /**
   * A null profile hides the call to action and the error view but keeps the previous fields and
   * id. Provider matching ignores case, so "paypal" or "PAYPAL" takes the PayPal branch and every
   * other value is shown as a credit card.
   */
  override fun onPaymentProfileReceived(paymentProfile: UserPaymentProfile?) {
    binding.paymentMethodCallToActionId.paymentMethodCallToActionRoot.hide()
    binding.errorViewId.errorView.hide()
    paymentProfile?.let {
      userPaymentProfileId = paymentProfile.id
      if (paymentProfile.provider.equals("PayPal", true)) {
        userPaymentProfileType = getString(R.string.an_value_payment_method_type_paypal)
        setupPaypalFields(paymentProfile)
      } else {
        userPaymentProfileType = getString(R.string.an_value_payment_method_type_creditcard)
        setupCreditCardFields(paymentProfile)
      }
      setupBillingInfoFields(paymentProfile)
    }
  }

  /**
   * Clears the stored id and type so a later delete or retry does not act on the removed method,
   * then offers adding one.
   */
  override fun onPaymentMethodDeleted() {
    userPaymentProfileId = -1L
    userPaymentProfileType = ""
    binding.paymentSummaryViewId.paymentSummaryRoot.hide()
    binding.paymentMethodCallToActionId.paymentMethodCallToActionRoot.show()
  }

  override fun onDeletePaymentMethodNetworkError() {
    showDeletePaymentSnackbarWithMessage(getString(R.string.network_error))
  }

  override fun onDeletePaymentMethodUnexpectedError() {
    showDeletePaymentSnackbarWithMessage(getString(R.string.unexpected_error))
  }

  /**
   * Does nothing if rootView was null. The snackbar stays until dismissed, and Retry reads the
   * current id and type when it is tapped.
   */
  private fun showDeletePaymentSnackbarWithMessage(message: String) {
    rootView?.let {
      SnackbarUtils.make(
          this,
          message,
          Snackbar.LENGTH_INDEFINITE,
          resources.getInteger(R.integer.snackbar_max_lines)
      )?.setAction(getString(R.string.retry)) {
        presenter.deletePaymentMethod(userPaymentProfileId, userPaymentProfileType)
      }?.show()
    }
  }

  override fun showDeleteConfirmationDialog() {
    deletionDialog.show()
  }

  override fun showAutoRenewableSubscriptionAlert() {
    renewableSubscriptionsDialog.show()
  }

  /**
   * Shows both rows: holder name joined with a space, then the masked card number built from
   * last4.
   */
  private fun setupCreditCardFields(paymentProfile: UserPaymentProfile) {
    binding.paymentSummaryViewId.paymentInformationViewId.apply {
      secondRow.show()
      tvPaymentMethod?.text = getString(
          R.string.payment_summary_credit_card, paymentProfile.provider)
      tvFirstRowLabel?.text = getString(
          R.string.payment_summary_card_holder)
      tvFirstRowItem.text =
          "${paymentProfile.firstName} ${paymentProfile.lastName}"
      tvSecondRowLabel.text = getString(R.string.payment_summary_card_number)
      // "0000" means no last digits were received, so the whole number is masked
      if ("0000" == paymentProfile.last4) {
        tvSecondRowItem?.text = getString(R.string.payment_summary_credit_all_card_mask)
      } else {
        tvSecondRowItem?.text = getString(
            R.string.payment_summary_credit_card_mask, paymentProfile.last4)
      }
    }
  }

  /**
   * Hides the second row. When emailPaypal is null, the first row item keeps whatever text it
   * already had.
   */
  private fun setupPaypalFields(paymentProfile: UserPaymentProfile) {
    binding.paymentSummaryViewId.paymentInformationViewId.apply {
      secondRow.hide()
      tvPaymentMethod.text = getString(R.string.payment_info_paypal)
      tvFirstRowLabel.text = getString(R.string.payment_summary_email_address)
      if (paymentProfile.emailPaypal != null) {
        tvFirstRowItem.text = maskEmail(paymentProfile.emailPaypal.orEmpty())
      }
    }
  }

  /**
   * Shared by both payment types, and it copies the address fields unchanged.
   */
  private fun setupBillingInfoFields(paymentProfile: UserPaymentProfile) {
    binding.paymentSummaryViewId.paymentInformationViewId.apply {
      tvAddress.text = paymentProfile.address
      tvCity.text = paymentProfile.city
      tvState.text = paymentProfile.provinceCode
      tvCountry.text = paymentProfile.countryCode
    }
  }

  /**
   * Whatever the argument, this shows the progress bar and hides the other three views.
   */
  override fun showLoading(isLoading: Boolean) {
    binding.progressBar.show()
    binding.paymentMethodCallToActionId.paymentMethodCallToActionRoot.hide()
    binding.paymentSummaryViewId.paymentSummaryRoot.hide()
    binding.errorViewId.errorView.hide()
  }

  /**
   * Shows only the summary; hiding the call to action and the error view is left to the other
   * callbacks.
   */
  override fun hideLoading() {
    binding.progressBar.hide()
    binding.paymentSummaryViewId.paymentSummaryRoot.show()
  }

  /**
   * Replaces the summary with the add-method prompt; this is the view used when there is no
   * profile.
   */
  override fun showPaymentMethodCallToAction() {
    binding.progressBar.hide()
    binding.paymentSummaryViewId.paymentSummaryRoot.hide()
    binding.paymentMethodCallToActionId.paymentMethodCallToActionRoot.show()
  }

  /**
   * Tracks the same two labels on every call; onCreate calls it once per creation.
   */
  fun trackScreen(vararg params: String) = Analytics.track(getString(R.string.an_more),
      getString(R.string.an_payment_info))

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == android.R.id.home) {
      // Records the result for the caller, then leaves the screen.
      returnIfPaymentUpdated()
      finish()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // An OK result for REQUEST_CODE_UPDATE_PAYMENT refetches the profile and sets the flag; any other
    // result leaves it, so a later cancelled edit does not hide an earlier update.
    isPaymentUpdated = if (requestCode == PaymentSummaryPresenterImpl.REQUEST_CODE_UPDATE_PAYMENT && resultCode == Activity.RESULT_OK) {
      presenter.fetchUserPaymentProfile()
      true
    } else {
      isPaymentUpdated
    }
  }

  /**
   * The result is set before super so it is in place when the activity finishes.
   */
  override fun onBackPressed() {
    returnIfPaymentUpdated()
    super.onBackPressed()
  }
}
