/*
 * Converts notification preferences between the service DTO and the settings model, field by
 * field.
 */
package com.calnovo.baseapplication.y.d.b

import com.calnovo.baseapplication.settings.presentation.NotificationPreferences
import com.calnovo.services.model.response.NotificationPreferencesDto

class NotificationPreferencesMapper {
  /**
   * Positional: newIssues becomes the delivery flag and marketing the marketing flag; the reverse
   * keeps that order.
   */
  fun mapToNotificationPreferencesView(dto: NotificationPreferencesDto) =
      NotificationPreferences(dto.newIssues, dto.marketing)

  fun mapToNotificationPreferencesDto(preferences: NotificationPreferences) =
      NotificationPreferencesDto(preferences.allowDeliveryNotification, preferences.allowMarketingNotification)
}
