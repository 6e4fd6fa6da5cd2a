/*
 * Fills a SettingsListFragment with the More tab, built from fixed SettingsItemFactory ids and
 * rebuilt on refresh and on every resume. Ids 1 and 5 become section titles. Entries whose icon is
 * Menu.NONE get no click action. Every other entry calls open, which maps its id to a settings
 * screen, payment info, sign-in, the contact action or the external URL. The contact action uses a
 * Support presenter that is created on first use, kept in support and destroyed with the fragment.
 */
package com.calnovo.baseapplication.settings.presentation

import android.content.Context
import android.util.SparseArray
import android.view.Menu
import com.calnovo.baseapplication.i.c.FragmentModule
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.settings.presentation.h.SettingsItemFactory
import com.calnovo.baseapplication.settings.presentation.h.SettingsItem
import com.calnovo.baseapplication.o.AppNavigator
import com.calnovo.baseapplication.y.d.c.NavigationListPresenter
import com.calnovo.baseapplication.y.d.d.b.TitleSection
import com.calnovo.baseapplication.y.d.d.b.NavigationItem
import com.calnovo.baseapplication.y.d.d.b.SettingsListItem
import com.calnovo.baseapplication.y.d.d.b.SettingsListPresenter
import com.calnovo.baseapplication.y.d.d.b.ItemIcon
import com.pastel.journal.R
import kotlinx.coroutines.runBlocking
import com.calnovo.baseapplication.y.d.d.b.s.SettingsListFragment
import com.calnovo.baseapplication.y.d.d.b.s.SettingsScreen

/** The More tab: the SettingsItemFactory entries, each opening its screen. */
class MoreFragment : SettingsListFragment() {
  /**
   * Read through the hosting activity's application at each use, so it only works while the
   * fragment is attached.
   */
  private val component get() = (requireActivity().application as CalnovoApplication).applicationComponent
  private var support: NavigationListPresenter? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Set in onAttach, so the presenter exists before the list's view asks for it. A refresh
    // rebuilds the entries from the current session and configuration.
    presenter = object : SettingsListPresenter {
      override fun onRefresh() = setup(entries())
      override fun onViewCreated() {}
      override fun trackClick(nameId: Int, attributes: SparseArray<String>?) =
          component.analyticsRepository.trackClick(nameId, attributes)
    }
  }

  // Rebuilt on every return: the sign-in entry follows the session.
  override fun onResume() {
    super.onResume()
    setup(entries())
  }

  override fun onDestroy() {
    support?.onDestroy()
    super.onDestroy()
  }

  private fun entries(): List<SettingsListItem> {
    val factory = SettingsItemFactory(resources)
    val signedOut = !component.userRepository.isUserLogged()
    val externalUrl = component.configurationRepository.showExternalURL()
    // The list keeps this order. Id 11, the sign-in entry, appears only when signed out, and id 15
    // only when the configuration allows the external URL. For example, a signed-in user with the
    // URL off gets 1, 2, 3, 4, 5, 6, 7, 13, 10.
    return listOf(1, 2, 3, 4, 5, 6, 7, 11, 13, 15, 10)
        .filter { (it != 11 || signedOut) && (it != 15 || externalUrl) }
        .map { toItem(factory.getSettingsItem(it)) }
  }

  private fun toItem(entry: SettingsItem): SettingsListItem = when {
    // Ids 1 and 5 are always titles, whatever their icon.
    entry.id == 1 || entry.id == 5 -> TitleSection(entry.title)
    entry.icon == Menu.NONE -> NavigationItem(entry.title)
    else -> NavigationItem(entry.title, null, ItemIcon.Resource(entry.icon)) { open(entry) }
  }

  private fun open(entry: SettingsItem) {
    val nav = FragmentModule(this).appNavigator
    when (entry.id) {
      2 -> nav.navigateToScreen(entry.title, SettingsScreen.SUPPORT.name)
      3 -> nav.navigateToScreen(entry.title, SettingsScreen.HOW_TO_NAVIGATE.name)
      4 -> nav.navigateToScreen(entry.title, SettingsScreen.ABOUT.name)
      6 -> nav.navigateToScreen(entry.title, SettingsScreen.PREFERENCES.name)
      // The sign-in state is checked again at click time. A signed-out user is sent to sign-in
      // instead of the payment summary.
      7 -> if (component.userRepository.isUserLogged()) {
        nav.navigateToPaymentInfo(getString(R.string.an_value_payment_info_source_screen_settings))
      } else signIn()
      11 -> signIn()
      13 -> {
        // The Support list's contact-us row (its last) does the contacting, as configured.
        val presenter = support ?: SettingsPresenters.create(SettingsScreen.SUPPORT, this, nav, component).also { support = it }
        (runBlocking { presenter.getItems() }.last() as NavigationItem).onElementClicked?.invoke()
      }
      15 -> nav.navigateToExternalUrl(R.string.external_url_title, R.string.external_url)
    }
  }

  // Started from HomeActivity, which hands the result to its tabs: 1001 reloads the storefront.
  private fun signIn() = AppNavigator(requireActivity()).navigateToSignInForResult(
      getString(R.string.authentication_sign_in_tab), getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_settings), 1001)
}
