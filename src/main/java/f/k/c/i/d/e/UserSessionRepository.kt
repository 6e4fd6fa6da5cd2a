/*
 * Keeps the session token, the e-mail and the auto-download setting in the private "user_session"
 * SharedPreferences. Writes use apply(), so they are saved to disk asynchronously but can be read
 * back at once from memory.
 */
package f.k.c.i.d.e

import android.content.Context

class UserSessionRepository(context: Context) : UserRepository {
  private val prefs = context.getSharedPreferences("user_session", Context.MODE_PRIVATE)

  /**
   * A stored empty token counts as signed out, the same as a missing one.
   */
  override fun isUserLogged() = !getToken().isNullOrEmpty()

  override fun getAutomaticallyDownloadIssues() = prefs.getBoolean(AUTO_DOWNLOAD, false)

  override fun saveAutomaticallyDownloadIssues(value: Boolean) = prefs.edit().putBoolean(AUTO_DOWNLOAD, value).apply()

  override fun saveSession(token: String, email: String) =
      prefs.edit().putString(TOKEN, token).putString(EMAIL, email).apply()

  override fun getToken(): String? = prefs.getString(TOKEN, null)

  override fun getEmail(): String? = prefs.getString(EMAIL, null)

  private companion object {
    const val TOKEN = "token"
    const val EMAIL = "email"
    const val AUTO_DOWNLOAD = "auto_download_issues"
  }
}
