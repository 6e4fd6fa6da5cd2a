/*
 * Declares click tracking for the authentication flow, with one implementation that forwards the
 * name id and attribute values to the analytics repository unchanged.
 */
package com.calnovo.baseapplication.y.a

import android.util.SparseArray
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository

/** Tracks clicks of the authentication flow. */
interface AuthenticationTracker {
  fun trackClickOnConditionsLink(nameId: Int, values: SparseArray<String>)
}

class AuthenticationTrackerInteractor(private val analytics: CalnovoAnalyticsRepository) : AuthenticationTracker {
  override fun trackClickOnConditionsLink(nameId: Int, values: SparseArray<String>) = analytics.trackClick(nameId, values)
}
