package f.k.c.i.d.e

/** The signed-in user's session and the user's own settings. */
interface UserRepository {
  fun isUserLogged(): Boolean

  /** Automatically download new issues. */
  fun getAutomaticallyDownloadIssues(): Boolean

  fun saveAutomaticallyDownloadIssues(value: Boolean)

  fun saveSession(token: String, email: String)

  fun getToken(): String?

  fun getEmail(): String?
}
