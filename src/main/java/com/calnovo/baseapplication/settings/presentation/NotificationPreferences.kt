/*
 * Mutable on/off flags for delivery and marketing notifications.
 */
package com.calnovo.baseapplication.settings.presentation

class NotificationPreferences(var allowDeliveryNotification: Boolean, var allowMarketingNotification: Boolean)
