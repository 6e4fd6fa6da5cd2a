// Stand-in for the backend server's notification-preferences API: in-memory preferences per user.
package standin.backend

import com.calnovo.baseapplication.u.b.NotificationPreferencesService
import com.calnovo.services.model.response.NotificationPreferencesDto

class NotificationPreferencesBackend : NotificationPreferencesService {
  /**
   * A restart loses these preferences, unlike preferences stored by a server.
   */
  private val byUser = HashMap<String, NotificationPreferencesDto>()

  override suspend fun getNotificationPreferences(user: String): NotificationPreferencesDto {
    BackendFailures.check()
    return synchronized(this) { byUser[user] ?: NotificationPreferencesDto(newIssues = true, marketing = false) }
  }

  override suspend fun setNotificationPreferences(user: String, preferences: NotificationPreferencesDto) {
    BackendFailures.check()
    synchronized(this) { byUser[user] = preferences }
  }
}
