/*
 * Helpers shared by the settings tests: access to the application and its component, a main-looper
 * pump, text scraping of visible views, finding and clicking rows by text, opening a settings
 * list, picking popup items, reading the analytics log, controlling connectivity and storing a
 * session. Helpers that click or open something call idle afterwards, so callers read views that
 * have settled.
 */
package com.calnovo.baseapplication.settings.presentation

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.pastel.journal.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowPopupMenu
import com.calnovo.baseapplication.y.d.d.b.s.SettingsScreen

internal val app get() = RuntimeEnvironment.getApplication() as CalnovoApplication
internal val component get() = app.applicationComponent

/** Runs the main looper while io work finishes. */
internal fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }

/**
 * A depth-first walk that collects the non-blank texts of shown TextViews in child order. A hidden
 * view drops its whole subtree, and other leaf views add nothing; Buttons and EditTexts are
 * TextViews, so their texts count too.
 */
internal fun texts(view: View): List<String> = when {
  !view.isShown -> emptyList()
  view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
  view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
  else -> emptyList()
}

internal fun Activity.list(): ViewGroup = findViewById(R.id.settings_list_rv)

/**
 * Returns the first direct child whose texts include an exact match, and throws
 * NoSuchElementException when none does; for a RecyclerView only attached children are searched.
 */
internal fun ViewGroup.row(text: String): View =
    (0 until childCount).map { getChildAt(it) }.first { text in texts(it) }

internal fun ViewGroup.click(text: String) = row(text).performClick().also { idle() }

/**
 * The title defaults to the enum name, so tests that don't care about the title still get a
 * non-empty one.
 */
internal fun openList(screen: SettingsScreen, title: String = screen.name): SettingsListActivity =
    Robolectric.buildActivity(SettingsListActivity::class.java, SettingsListActivity.newIntent(app, title, screen.name))
        .setup().get().also { idle() }

internal fun pickFromPopup(itemId: Int) {
  val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
  // Calls the listener directly with the item found by id, which skips showing the menu.
  shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(itemId))
}

internal fun analytics() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

internal fun setOnline(online: Boolean) {
  val cm = app.getSystemService(ConnectivityManager::class.java)
  // Offline is modelled as having no active network info, and online as a connected Wi-Fi network.
  shadowOf(cm).setActiveNetworkInfo(if (!online) null else ShadowNetworkInfo.newInstance(
      NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
}

internal fun signIn() = component.userRepository.saveSession("token-1", "reader@example.com")
