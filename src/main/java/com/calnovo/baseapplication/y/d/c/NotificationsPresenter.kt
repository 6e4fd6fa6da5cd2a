/*
 * Runs a settings screen for notification preferences. It loads the user's preferences through an
 * interactor, maps them to a mutable view object, and shows a title with up to two toggle rows.
 * Each toggle changes that shared object in place, saves the whole object, and sends an analytics
 * event with the new value. A failed save puts the one field back, redraws the list and shows a
 * network or general error. getItems must run before any row is built, because the row builders
 * read the lateinit preferences.
 */
package com.calnovo.baseapplication.y.d.c

import android.util.SparseArray
import com.pastel.journal.R
import com.calnovo.baseapplication.settings.presentation.NotificationPreferences
import com.calnovo.baseapplication.u.b.NotificationPreferencesInteractor
import com.calnovo.baseapplication.u.b.PreferencesInteractor
import com.calnovo.baseapplication.u.b.SettingsInteractor
import com.calnovo.baseapplication.y.d.b.NotificationPreferencesMapper
import com.calnovo.baseapplication.y.d.d.b.SettingsListItem
import com.calnovo.baseapplication.y.d.d.b.NotificationsView
import com.calnovo.baseapplication.y.d.d.b.TitleSection
import com.calnovo.baseapplication.y.d.d.b.ToggleItem
import com.calnovo.baseapplication.o.AppNavigator
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.core.domain.exception.CalnovoErrorType
import f.k.c.i.d.ConfigurationRepository
import f.k.c.i.d.d.ResourcesRepository
import f.k.d.c.a.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationsPresenter(
        override val view: NotificationsView,
        private val resourcesRepository: ResourcesRepository,
        configurationRepository: ConfigurationRepository,
        settingsInteractor: SettingsInteractor,
        private val preferencesInteractor: PreferencesInteractor,
        private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
        private val notificationPreferencesMapper: NotificationPreferencesMapper,
        private val notificationPreferencesInteractor: NotificationPreferencesInteractor,
        appNavigator: AppNavigator,
        coroutineDispatchers: CoroutineDispatchers
) : NavigationListPresenter(view, appNavigator, configurationRepository, settingsInteractor, calnovoAnalyticsRepository, coroutineDispatchers) {

    override val screenId: Int = R.string.an_screen_notification_preferences
    /**
     * Built once, when the presenter is created. The same instance heads both the list from
     * getItems and the list redrawn after a failed save.
     */
    private val titleSection = TitleSection(resourcesRepository.getString(R.string.profile_preferences_notifications))

    /**
     * Assigned in getItems before either item builder reads it, so building items first would
     * throw. The toggle callbacks change this object in place, and the whole object is sent on
     * each change; a failed save changes it back.
     */
    private lateinit var notificationPreferences: NotificationPreferences

    /**
     * The view calls are wrapped in withContext(Main) because the load itself is not bound to the
     * main thread. The result always has three entries, and a row that is hidden shows up as a
     * null slot.
     */
    override suspend fun getItems(): List<SettingsListItem?> {
        withContext(Dispatchers.Main) {
            view.showLoading()
        }
        // This must be assigned before the two item builders below run, because they read its
        // flags.
        notificationPreferences =
                notificationPreferencesMapper.mapToNotificationPreferencesView(
                        notificationPreferencesInteractor.getNotificationPreferences()
                )
        withContext(Dispatchers.Main) {
            view.hideLoading()
        }
        return listOf(
                titleSection,
                newIssuesNotificationsItem(),
                marketingNotificationsItem()
        )
    }

    /**
     * Returns null when the delivery email flag is off. The list keeps the null slot; the entry is
     * not removed.
     */
    private fun newIssuesNotificationsItem(): SettingsListItem? =
            if (preferencesInteractor.getHasDeliveryEmailNotification()) {
                // The callback sets the field before saving, so the DTO that is sent carries the
                // new value. The undo sets the field to !newValue. For example, switching on saves
                // true, and a failure resets it to false. The analytics event is sent at once,
                // without waiting for the save result.
                ToggleItem(
                        title = resourcesRepository.getString(R.string.profile_preferences_notifications_new_issue_title),
                        description =  resourcesRepository.getString(R.string.profile_preferences_notifications_new_issue_description),
                        checked = notificationPreferences.allowDeliveryNotification,
                        onChecked = { newValue ->
                            notificationPreferences.allowDeliveryNotification = newValue
                            updateNotificationPreferences { notificationPreferences.allowDeliveryNotification = !newValue }
                            trackAction(R.string.an_action_change_delivery_notifications, newValue)
                        }
                )
            } else null

    /**
     * Follows the same pattern as the delivery row, gated by the marketing email flag and reading
     * allowMarketingNotification.
     */
    private fun marketingNotificationsItem(): SettingsListItem? =
            if (preferencesInteractor.getHasMarketingEmailNotification()) {
                ToggleItem(
                        title = resourcesRepository.getString(R.string.profile_preferences_notifications_marketing_title),
                        description = resourcesRepository.getString(R.string.profile_preferences_notifications_marketing_description),
                        checked = notificationPreferences.allowMarketingNotification,
                        onChecked = { newValue ->
                            notificationPreferences.allowMarketingNotification = newValue
                            updateNotificationPreferences { notificationPreferences.allowMarketingNotification = !newValue }
                            trackAction(R.string.an_action_change_marketing_notifications, newValue)
                        }
                )
            } else null

    /**
     * The single property is keyed by a string resource id, and its value is "true" or "false".
     */
    private fun trackAction(stringId: Int, newValue: Boolean) {
        val properties = SparseArray<String>()
        properties.put(R.string.an_param_changed_to, newValue.toString())
        calnovoAnalyticsRepository.trackEvent(stringId, properties)
    }

    /**
     * On success only the loader is hidden, because the toggle already shows the new state. On
     * error, undo runs before the rebuild, so the rebuilt toggles read the restored value. The
     * rebuild also checks both email flags again.
     */
    private fun updateNotificationPreferences(undo: () -> Unit) {
        view.showLoading()
        runTask(
                {
                    notificationPreferencesInteractor.setNotificationPreferences(
                            notificationPreferencesMapper.mapToNotificationPreferencesDto(notificationPreferences)
                    )
                },
                onSuccess = { view.hideLoading() },
                onError = {
                    undo()
                    view.setup(listOf(titleSection, newIssuesNotificationsItem(), marketingNotificationsItem()))
                    view.hideLoading()
                    if (it is CalnovoErrorType.NetworkError) view.onNetworkError() else view.onUnexpectedError()
                }
        )
    }
}
