package com.calnovo.baseapplication.issue.domain

import android.app.Activity

/** Google Play billing as the app uses it. */
interface GooglePlayBilling {
  /** Runs the purchase flow of [sku]; true when it ends paid. */
  suspend fun purchase(activity: Activity, sku: String): Boolean

  fun hasActiveSubscription(): Boolean
}
