/*
 * Serves as the base for settings-style list screens. Subclasses supply screenId and getItems, and
 * this class loads the items in the background through runTask and hands them to the view's setup
 * when the view is created and on each refresh. It also tracks screens and clicks through the
 * analytics repository, forwards navigation to the app navigator and offers account helpers built
 * from configuration flags.
 */
package com.calnovo.baseapplication.y.d.c

import android.util.SparseArray
import com.pastel.journal.R

abstract class NavigationListPresenter(
    protected open val view: com.calnovo.baseapplication.y.d.d.b.SettingsListView,
    private val appNavigator: com.calnovo.baseapplication.o.AppNavigator,
    private val configurationRepository: f.k.c.i.d.ConfigurationRepository,
    private val settingsInteractor: com.calnovo.baseapplication.u.b.SettingsInteractor,
    private val calnovoAnalyticsRepository: com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository,
    private val coroutineDispatchers: f.k.d.c.a.CoroutineDispatchers
) :
    f.k.d.c.e.BasePresenter(), com.calnovo.baseapplication.y.d.d.b.SettingsListPresenter {

    abstract val screenId: Int?

    abstract suspend fun getItems(): List<com.calnovo.baseapplication.y.d.d.b.SettingsListItem?>

    protected suspend fun getEmail(): String {
        return settingsInteractor.getUserInformation().email ?: ""
    }

    protected fun hasSocialAccount(): Boolean {
        // True when any of hasSocialSignIn(), the Google-IAP-only condition or hasGigya() holds.
        return configurationRepository.hasSocialSignIn() || isOnlyGoogleIapSupported ||
                configurationRepository.hasGigya()
    }

    /**
     * True only when Google in-app purchases are on and both web and partner purchases are off.
     */
    private val isOnlyGoogleIapSupported: Boolean
        get() = configurationRepository.hasGoogleInAppPurchases() &&
            !configurationRepository.hasWebPurchases() &&
            !configurationRepository.hasPartnerPurchases()

    public override fun onRefresh() {
        setupItems()
    }

    /**
     * The screen is tracked before the items start loading.
     */
    public override fun onViewCreated() {
        trackScreen()
        setupItems()
    }

    /**
     * Only onSuccess is handled here, and the resulting list goes straight to view.setup.
     */
    private fun setupItems() {
        runTask(
            { getItems() },
            onSuccess = { view.setup(it) },
            coroutineDispatchers = coroutineDispatchers
        )
    }

    open fun trackScreen() {
        // A null screenId skips tracking. Otherwise the screen is recorded under the an_more
        // string.
        screenId?.let { calnovoAnalyticsRepository.trackScreen(R.string.an_more, it) }
    }

    public override fun trackClick(nameId: Int, attributes: SparseArray<String>?) {
        calnovoAnalyticsRepository.trackClick(nameId, attributes)
    }

    /**
     * The navigator receives the enum's name string, not the enum itself.
     */
    open fun navigateToScreen(title: String, navigationListScreen: com.calnovo.baseapplication.y.d.d.b.s.SettingsScreen) {
        appNavigator.navigateToScreen(title, navigationListScreen.name)
    }
}
