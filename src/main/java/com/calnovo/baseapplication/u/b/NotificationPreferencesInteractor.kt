/*
 * Passes notification preference reads and writes to the service, keyed by the stored account
 * e-mail. Every call looks that e-mail up again through user(), so a sign-out between calls is
 * noticed.
 */
package com.calnovo.baseapplication.u.b

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.response.NotificationPreferencesDto
import f.k.c.i.d.e.UserRepository

/** The signed-in user's e-mail notification preferences, kept by the backend. */
interface NotificationPreferencesInteractor {
  suspend fun getNotificationPreferences(): NotificationPreferencesDto
  suspend fun setNotificationPreferences(dto: NotificationPreferencesDto)
}

/** The backend's notification-preferences endpoints. */
interface NotificationPreferencesService {
  suspend fun getNotificationPreferences(user: String): NotificationPreferencesDto
  suspend fun setNotificationPreferences(user: String, preferences: NotificationPreferencesDto)
}

class NotificationPreferencesInteractorImpl(
  private val service: NotificationPreferencesService,
  private val session: UserRepository
) : NotificationPreferencesInteractor {
  /**
   * With no stored e-mail this throws an ApiError with code "401" before any service call is made.
   */
  private fun user() = session.getEmail() ?: throw CalnovoErrorType.ApiError("401", "Not signed in")

  override suspend fun getNotificationPreferences() = service.getNotificationPreferences(user())

  override suspend fun setNotificationPreferences(dto: NotificationPreferencesDto) =
      service.setNotificationPreferences(user(), dto)
}
