// Stand-in for the backend server's payments and subscriptions API: in-memory state per user token.
package standin.backend

import com.calnovo.baseapplication.s.b.PaymentsService
import com.calnovo.baseapplication.s.b.UserSubscription
import com.calnovo.baseapplication.s.c.i.UserPaymentProfile
import com.calnovo.core.domain.exception.CalnovoErrorType

class PaymentsBackend : PaymentsService {
  /**
   * A restart loses these profiles and subscriptions, unlike those stored by a server.
   */
  private val profiles = HashMap<String, UserPaymentProfile>()
  /** The user's subscriptions (none unless set). */
  val subscriptions = HashMap<String, List<UserSubscription>>()
  private var lastId = 1000L

  override suspend fun getPaymentProfile(userToken: String): UserPaymentProfile? {
    BackendFailures.check()
    return synchronized(this) { profiles[user(userToken)] }
  }

  override suspend fun deletePaymentProfile(userToken: String, id: Long, type: String) {
    BackendFailures.check()
    synchronized(this) {
      val token = user(userToken)
      if (profiles[token]?.id != id) throw CalnovoErrorType.ApiError("404", "Payment profile not found")
      profiles.remove(token)
    }
  }

  override suspend fun getSubscriptions(userToken: String): List<UserSubscription> {
    BackendFailures.check()
    return synchronized(this) { subscriptions[user(userToken)].orEmpty() }
  }

  override suspend fun savePaymentProfile(userToken: String, profile: UserPaymentProfile): UserPaymentProfile {
    BackendFailures.check()
    return synchronized(this) { profile.copy(id = ++lastId).also { profiles[user(userToken)] = it } }
  }

  private fun user(token: String) =
      token.ifBlank { throw CalnovoErrorType.ApiError("401", "Not signed in") }
}
