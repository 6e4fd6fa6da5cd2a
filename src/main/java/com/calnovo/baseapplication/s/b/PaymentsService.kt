package com.calnovo.baseapplication.s.b

import com.calnovo.baseapplication.s.c.i.UserPaymentProfile

/** The backend's payment API for the signed-in user (token from the session). */
interface PaymentsService {
  /** The user's payment profile, or null when none is stored. */
  suspend fun getPaymentProfile(userToken: String): UserPaymentProfile?

  suspend fun deletePaymentProfile(userToken: String, id: Long, type: String)

  suspend fun getSubscriptions(userToken: String): List<UserSubscription>

  /** Stores [profile] as the user's only profile (replacing any other) and returns it with its id. */
  suspend fun savePaymentProfile(userToken: String, profile: UserPaymentProfile): UserPaymentProfile
}

data class UserSubscription(val autoRenew: Boolean)
