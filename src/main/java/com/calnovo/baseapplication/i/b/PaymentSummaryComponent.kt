/*
 * Injects PaymentSummaryActivity's presenter, made by PaymentSummaryModule from the application
 * component and an activity module. Unlike in the sign-in components, all three builder parts are
 * required, and build throws IllegalStateException if any of them is unset.
 */
package com.calnovo.baseapplication.i.b

import com.calnovo.baseapplication.i.c.PaymentSummaryModule
import com.calnovo.baseapplication.i.c.ActivityModule
import com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivity

class PaymentSummaryComponent private constructor(
    private val applicationComponent: ApplicationComponent,
    private val activityModule: ActivityModule,
    private val paymentSummaryModule: PaymentSummaryModule
) {
  fun inject(activity: PaymentSummaryActivity) {
    // The presenter navigates through the activity module's AppNavigator, which that module
    // creates once.
    activity.presenter = paymentSummaryModule.providePaymentSummaryPresenter(applicationComponent, activityModule)
  }

  class Builder {
    private var applicationComponent: ApplicationComponent? = null
    private var activityModule: ActivityModule? = null
    private var paymentSummaryModule: PaymentSummaryModule? = null

    fun applicationComponent(component: ApplicationComponent) = apply { applicationComponent = component }
    fun activityModule(module: ActivityModule) = apply { activityModule = module }
    fun paymentSummaryModule(module: PaymentSummaryModule) = apply { paymentSummaryModule = module }

    fun build() = PaymentSummaryComponent(checkNotNull(applicationComponent), checkNotNull(activityModule),
        checkNotNull(paymentSummaryModule))
  }

  companion object {
    @JvmStatic fun builder() = Builder()
  }
}
