/*
 * Handles the sync library screen's three actions: opening help, going to the library tab and
 * starting a sync. Help and sync both check connectivity and report an offline state through
 * view.onNetworkError instead of proceeding. Help runs through BasePresenter.runTask with the
 * injected dispatchers, so navigation happens only after the device metadata lookup succeeds.
 */
package com.calnovo.baseapplication.y.d.c

import com.pastel.journal.R
import com.calnovo.baseapplication.o.AppNavigator
import com.calnovo.baseapplication.u.b.SettingsInteractor
import com.calnovo.baseapplication.y.d.d.b.SyncLibraryView
import com.calnovo.baseapplication.y.d.d.b.SyncLibraryContract
import com.calnovo.baseapplication.z.a.ZendeskNav
import f.k.d.c.a.CoroutineDispatchers
import f.k.d.c.c.DeviceMetadata
import f.k.d.c.e.BasePresenter

class SyncLibraryPresenter(
    private val view: SyncLibraryView,
    private val settingsInteractor: SettingsInteractor,
    private val appNav: AppNavigator,
    private val zendeskNav: ZendeskNav,
    private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), SyncLibraryContract {

    /**
     * Device metadata is fetched in action and its result is handed to onSuccess. Connectivity is
     * only checked afterwards, so the lookup runs even when offline.
     */
    override fun goToFaqsAndHelp() {
        runTask(
            action = { settingsInteractor.getDeviceMetadata() },
            onSuccess = {
                    deviceMetadata: DeviceMetadata ->
                if (settingsInteractor.isConnectedToInternet()) {
                    // Passes resource ids for the help configuration rather than resolved values,
                    // together with the fetched device metadata.
                    zendeskNav.navigateToHelp(
                        zendeskLabel = R.string.zendesk_label,
                        zendeskUrl = R.string.zendesk_url,
                        applicationName = R.string.application_name,
                        zendeskApplicationId = R.string.zendesk_application_id,
                        zendeskOauthClientId = R.string.zendesk_oauth_client_id,
                        zendeskCategoryList = R.array.zendesk_category_list,
                        zendeskShowContactUs = R.bool.zendesk_show_contact_us,
                        deviceMetadata = deviceMetadata
                    )
                } else {
                    // When offline after a successful lookup, the fetched metadata is dropped and
                    // the view shows the network error.
                    view.onNetworkError()
                }
            },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    override fun goToLibrary() {
        // 1008: request code for opening the home screen on the library tab
        appNav.navigateToHomeAndSelectLibraryTab(1008)
    }

    override fun startLibrarySync() {
        // Only the connectivity check happens here; the sync itself is started by the view.
        if (settingsInteractor.isConnectedToInternet()) {
            view.launchSyncService()
        } else {
            view.onNetworkError()
        }
    }
}
