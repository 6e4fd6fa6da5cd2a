/*
 * The user's notification choices, new-issue alerts and marketing messages, each on or off.
 */
package com.calnovo.services.model.response

data class NotificationPreferencesDto(val newIssues: Boolean, val marketing: Boolean)
