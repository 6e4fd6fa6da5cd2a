// Stand-in for the FH sign-in provider: it signs a fixed user in.
package standin.auth

import com.calnovo.baseapplication.user.domain.AuthSession
import com.calnovo.baseapplication.user.domain.ProviderSignIn
import standin.backend.BackendFailures

class FhStandIn : ProviderSignIn {
  override suspend fun signIn(): AuthSession {
    BackendFailures.check()
    return AuthSession("fh-token", "fh.reader@example.com")
  }
}
