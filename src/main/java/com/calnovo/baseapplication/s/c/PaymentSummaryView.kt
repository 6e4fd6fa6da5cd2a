/*
 * Screen callbacks the payment summary presenter drives: the received profile, loading state,
 * separate errors for loading and deleting, the call to action shown when no profile exists, and
 * the two dialogs shown before deletion.
 */
package com.calnovo.baseapplication.s.c

import com.calnovo.baseapplication.s.c.i.UserPaymentProfile

interface PaymentSummaryView {
  val presenter: PaymentSummaryPresenter
  fun onNetworkError()
  fun onUnexpectedError()
  fun onPaymentProfileReceived(paymentProfile: UserPaymentProfile?)
  fun onPaymentMethodDeleted()
  fun onDeletePaymentMethodNetworkError()
  fun onDeletePaymentMethodUnexpectedError()
  fun showDeleteConfirmationDialog()
  fun showAutoRenewableSubscriptionAlert()
  fun showLoading(isLoading: Boolean)
  fun hideLoading()
  fun showPaymentMethodCallToAction()
}
