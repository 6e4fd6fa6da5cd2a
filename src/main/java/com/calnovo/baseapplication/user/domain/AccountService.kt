package com.calnovo.baseapplication.user.domain

/** A signed-in user: the backend token and the account's e-mail. */
class AuthSession(val token: String, val email: String)

/** The Zenith accounts backend. Failures are CalnovoErrorType errors or a GigyaException. */
interface AccountService {
  suspend fun signIn(email: String, password: String): AuthSession

  /** [accountId] links an FH account (partial sign-up); null for a plain sign-up. */
  suspend fun signUp(firstName: String, lastName: String, email: String, password: String,
      optOutMarketing: Boolean, accountId: String?): AuthSession

  suspend fun forgotPassword(email: String)
}

/** A sign-in provider's login (Auth0, FH) ending in an app session. */
interface ProviderSignIn {
  suspend fun signIn(): AuthSession
}
