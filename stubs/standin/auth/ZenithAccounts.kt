// Stand-in for the Zenith accounts backend (Gigya behind it): in-memory accounts for sign-in, sign-up and password reset.
package standin.auth

import com.calnovo.baseapplication.user.domain.AccountService
import com.calnovo.baseapplication.user.domain.AuthSession
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.exception.GigyaException
import standin.backend.BackendFailures
import java.util.UUID

class ZenithAccounts : AccountService {
  /** [password] is null for an account made through a social login at Gigya. */
  private class Account(val password: String?, val accountId: String?)

  /**
   * Accounts added by signUp last only until the process ends, unlike accounts held by a real
   * accounts backend.
   */
  private val accounts = mutableMapOf(
      "reader@example.com" to Account("secret1", null),
      "social@example.com" to Account(null, null))

  override suspend fun signIn(email: String, password: String): AuthSession = synchronized(accounts) {
    BackendFailures.check()
    val key = email.lowercase()
    if (accounts[key]?.password != password) throw CalnovoErrorType.ApiError("403042", "Invalid login or password")
    AuthSession(newToken(), key)
  }

  override suspend fun signUp(firstName: String, lastName: String, email: String, password: String,
      optOutMarketing: Boolean, accountId: String?): AuthSession = synchronized(accounts) {
    BackendFailures.check()
    val key = email.lowercase()
    if (key in accounts) throw CalnovoErrorType.ApiError("400003", "This e-mail address is already in use")
    if (accountId != null && accounts.values.any { it.accountId == accountId })
      throw CalnovoErrorType.ApiError("400009", "This account ID is already linked")
    accounts[key] = Account(password, accountId)
    AuthSession(newToken(), key)
  }

  override suspend fun forgotPassword(email: String): Unit = synchronized(accounts) {
    BackendFailures.check()
    val account = accounts[email.lowercase()] ?: throw CalnovoErrorType.ApiError("403047", "No account uses this e-mail address")
    if (account.password == null) throw GigyaException("403100")
  }

  private fun newToken() = "zenith-" + UUID.randomUUID()
}
