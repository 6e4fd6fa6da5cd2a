/*
 * Actions of the payment summary screen: load the profile, open the editor, log clicks, check
 * subscriptions and delete the payment method.
 */
package com.calnovo.baseapplication.s.c

interface PaymentSummaryPresenter {
  fun fetchUserPaymentProfile()
  fun navigateToUpdatePaymentInfo(action: String, sourceScreen: String, paymentMethodType: String)
  fun trackClickPaymentMethod(event: String, sourceScreen: String, paymentMethodType: String = "")
  fun fetchAutoRenewableSubscriptions()
  fun deletePaymentMethod(id: Long, type: String)
}
