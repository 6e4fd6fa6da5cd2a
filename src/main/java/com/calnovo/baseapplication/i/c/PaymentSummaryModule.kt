/*
 * Holds the payment summary view and builds a new PaymentSummaryPresenterImpl for it on each call.
 * It uses the app's payments service, user and resources repositories and dispatchers, plus the
 * activity module's navigator.
 */
package com.calnovo.baseapplication.i.c

import com.calnovo.baseapplication.i.b.ApplicationComponent
import com.calnovo.baseapplication.s.c.PaymentSummaryPresenter
import com.calnovo.baseapplication.s.c.PaymentSummaryPresenterImpl
import com.calnovo.baseapplication.s.c.PaymentSummaryView

class PaymentSummaryModule(private val view: PaymentSummaryView) {
  fun providePaymentSummaryPresenter(app: ApplicationComponent, activityModule: ActivityModule): PaymentSummaryPresenter =
      PaymentSummaryPresenterImpl(view, app.paymentsService, app.userRepository, app.resourcesRepository,
          activityModule.appNavigator, app.coroutineDispatchers)
}
