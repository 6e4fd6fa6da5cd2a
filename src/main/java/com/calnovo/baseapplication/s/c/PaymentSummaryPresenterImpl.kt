/*
 * Drives a PaymentSummaryView through PaymentsService calls made with BasePresenter's runTask.
 * Each call passes success and error callbacks that choose the view update. Deletion takes two
 * calls: fetchAutoRenewableSubscriptions picks between an alert and the confirmation dialog, and
 * deletePaymentMethod does the removal. Each service call reads the session token at the moment it
 * runs.
 */
package com.calnovo.baseapplication.s.c

import com.calnovo.baseapplication.o.AppNavigator
import com.calnovo.baseapplication.s.b.PaymentsService
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.pastel.journal.R
import f.k.a.b.a.Analytics
import f.k.c.i.d.d.ResourcesRepository
import f.k.d.c.a.CoroutineDispatchers

class PaymentSummaryPresenterImpl(
    private val view: PaymentSummaryView,
    private val paymentsService: PaymentsService,
    private val userRepository: f.k.c.i.d.e.UserRepository,
    private val resourcesRepository: ResourcesRepository,
    private val appNavigator: AppNavigator,
    private val coroutineDispatchers: CoroutineDispatchers
) : f.k.d.c.e.BasePresenter(), PaymentSummaryPresenter {

  /**
   * A getter rather than a stored value, so every call sees the current session; a null token is
   * sent as an empty string.
   */
  private val token get() = userRepository.getToken().orEmpty()

  // Order matters to the view: hideLoading shows the summary, so it follows the profile; the
  // call to action hides the progress itself; errors hide the progress before the error view.
  override fun fetchUserPaymentProfile() {
    view.showLoading(true)
    runTask({ paymentsService.getPaymentProfile(token) }, onSuccess = { profile ->
      if (profile == null) {
        view.showPaymentMethodCallToAction()
      } else {
        view.onPaymentProfileReceived(profile)
        view.hideLoading()
      }
    }, onError = {
      view.hideLoading()
      if (it is CalnovoErrorType.NetworkError) view.onNetworkError() else view.onUnexpectedError()
    }, coroutineDispatchers = coroutineDispatchers)
  }

  override fun navigateToUpdatePaymentInfo(action: String, sourceScreen: String, paymentMethodType: String) {
    // Request code 1003 comes back through the navigator's startForResult, to its fragment if it
    // has one and to the activity otherwise.
    appNavigator.navigateToAddPaymentMethod(action, sourceScreen, paymentMethodType, REQUEST_CODE_UPDATE_PAYMENT)
  }

  override fun trackClickPaymentMethod(event: String, sourceScreen: String, paymentMethodType: String) {
    // The source screen is always logged. The payment method type is added only when it is not
    // empty, and the interface's default "" means no type.
    val params = hashMapOf(resourcesRepository.getString(R.string.an_param_source_screen) to sourceScreen)
    if (paymentMethodType.isNotEmpty()) {
      params[resourcesRepository.getString(R.string.an_param_payment_method_type)] = paymentMethodType
    }
    Analytics.logEvent(event, params)
  }

  // A failed check leaves deletion refused and shows the error view, whose button fetches again.
  override fun fetchAutoRenewableSubscriptions() {
    // A single auto-renewing subscription is enough to show the alert. An empty list gives false
    // from any, so it goes straight to the delete confirmation.
    runTask({ paymentsService.getSubscriptions(token).any { it.autoRenew } }, onSuccess = { autoRenewing ->
      if (autoRenewing) view.showAutoRenewableSubscriptionAlert() else view.showDeleteConfirmationDialog()
    }, onError = {
      if (it is CalnovoErrorType.NetworkError) view.onNetworkError() else view.onUnexpectedError()
    }, coroutineDispatchers = coroutineDispatchers)
  }

  override fun deletePaymentMethod(id: Long, type: String) {
    // Loading is shown before the call, and both callbacks hide it before reporting. Delete errors
    // use their own view methods, separate from the fetch errors.
    view.showLoading(true)
    runTask({ paymentsService.deletePaymentProfile(token, id, type) }, onSuccess = {
      view.hideLoading()
      view.onPaymentMethodDeleted()
    }, onError = {
      view.hideLoading()
      if (it is CalnovoErrorType.NetworkError) view.onDeletePaymentMethodNetworkError()
      else view.onDeletePaymentMethodUnexpectedError()
    }, coroutineDispatchers = coroutineDispatchers)
  }

  companion object {
    const val REQUEST_CODE_UPDATE_PAYMENT = 1003
  }
}
