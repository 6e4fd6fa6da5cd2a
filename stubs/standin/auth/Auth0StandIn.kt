// Stand-in for the Auth0 hosted login: no browser, it signs a fixed user in.
package standin.auth

import com.calnovo.baseapplication.user.domain.AuthSession
import com.calnovo.baseapplication.user.domain.ProviderSignIn
import standin.backend.BackendFailures

class Auth0StandIn : ProviderSignIn {
  override suspend fun signIn(): AuthSession {
    BackendFailures.check()
    return AuthSession("auth0-token", "auth0.reader@example.com")
  }
}
