/*
 * Tests the library tab of HomeActivity. Issues reach the library by being opened from the "Latest
 * issues" row of the Shop; the test then switches tabs and waits until the first page lists that
 * many issues. LibraryFragment exposes pages, each with its list, issues, selection and
 * empty-state binding, and an actionMode that exists only while a selection is active. Bulk
 * actions move issues between pages: per the assertions, downloaded issues show on page 1 and
 * archived ones on page 2. Opens and downloads are confirmed through "Reader" log lines.
 */
package com.calnovo.baseapplication.library.presentation.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.k.b.c.d.StorefrontFragment
import com.calnovo.baseapplication.library.presentation.view.m.LibraryTab
import com.calnovo.baseapplication.settings.presentation.SyncLibraryActivity
import com.google.android.material.tabs.TabLayout
import com.pastel.journal.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.backend.BackendFailures

@RunWith(RobolectricTestRunner::class)
class LibraryFragmentTest {
  /**
   * Idles the main looper and checks the condition up to 2000 times, 10 ms apart, and fails after
   * about 20 s.
   */
  private fun settle(done: () -> Boolean) {
    repeat(2000) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
    fail("timed out")
  }

  /**
   * Returns null while the library is hidden, which lets the tests check which tab is shown.
   */
  private fun visibleLibrary(home: HomeActivity) =
    home.supportFragmentManager.fragments.firstOrNull { it is LibraryFragment && it.isVisible } as LibraryFragment?

  private fun opened() = ShadowLog.getLogsForTag("Reader").map { it.msg }.filter { it.startsWith("openIssue") }

  /** Taps the first [n] cards of the Shop's latest issues, as a reader opens them. */
  private fun openFromShop(home: HomeActivity, n: Int) {
    // Waits for more than one row, because row 1 of the shop list is the one whose cards are
    // tapped.
    val shop = home.supportFragmentManager.findFragmentByTag(HomeActivity.TAB_SHOP) as StorefrontFragment
    settle { shop.binding.recyclerView.adapter!!.itemCount > 1 }
    val latest = shop.binding.recyclerView.row(1).findViewById<RecyclerView>(R.id.titled_recycler_list)
    // Counts the earlier opens, so only the n taps made here are awaited.
    val before = opened().size
    repeat(n) { latest.row(it).performClick() }
    settle { opened().size == before + n }
  }

  /**
   * Defaults to a fresh home and two opens. Page 0 must end up with exactly `opens` issues, so the
   * library has to be empty beforehand.
   */
  private fun library(home: HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get(), opens: Int = 2):
      Pair<HomeActivity, LibraryFragment> {
    openFromShop(home, opens)
    home.selectTab(HomeActivity.TAB_LIBRARY)
    settle { visibleLibrary(home)?.pages?.get(0)?.issues?.size == opens }
    return home to visibleLibrary(home)!!
  }

  /**
   * Lays the list out at an exact 1080 by 4000 size, so the view holder at position i is bound
   * before the !! reads it.
   */
  private fun RecyclerView.row(i: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(i)!!.itemView
  }

  @Test
  fun theEmptyLibraryLeadsToTheShopAndAnIssueOpenedThereIsListedAndOpensOnATap() {
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    home.selectTab(HomeActivity.TAB_LIBRARY)
    // A new user's first page shows its empty-state view, and the tab titles follow the order of
    // LibraryTab.values().
    settle { visibleLibrary(home)?.pages?.get(0)?.empty?.root?.visibility == View.VISIBLE }
    val empty = visibleLibrary(home)!!
    val tabs = home.findViewById<TabLayout>(R.id.library_tab_layout)
    assertEquals(LibraryTab.values().map { home.getString(it.titleRes) }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    // The empty state's button leads to the Shop and hides the library.
    empty.pages[0].empty.buttonCtaEmptyLibrary.performClick()
    settle { home.supportFragmentManager.fragments.any { it is StorefrontFragment && it.isVisible } }
    assertNull(visibleLibrary(home))
    // Reuses the same home, so the issue opened in the Shop is the only one on page 0.
    val f = library(home, 1).second
    assertEquals(listOf(100), f.pages[0].issues.map { it.issue.issueId })
    assertEquals("June 2024", f.pages[0].list.row(0).findViewById<TextView>(R.id.tv_issue_name).text.toString())
    f.pages[0].list.row(0).performClick()
    // Two "openIssue 100" lines are expected: one from the Shop and one from tapping the library
    // row.
    settle { opened() == listOf("openIssue 100", "openIssue 100") }
    // A plain tap opens the issue without starting a selection.
    assertNull(f.actionMode)
    assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("event open_issue_profile {issue_id=100") &&
      it.msg.endsWith("source_screen=library}") })
  }

  @Test
  fun selectionDrivesTheActionModeAndBulkActionsGoThroughTheReader() {
    val (home, f) = library()
    val issues = f.pages[0]
    val ids = issues.issues.map { it.issue.issueId }
    // A long click starts the action mode with that row selected. The menu order checked is
    // download, delete, archive, unarchive.
    issues.list.row(0).performLongClick()
    var mode = f.actionMode!!
    fun enabled(id: Int) = mode.menu.findItem(id).let { it.isVisible && it.isEnabled }
    assertEquals(listOf(true, false, true, false), listOf(R.id.action_download, R.id.action_delete, R.id.action_archive, R.id.action_unarchive).map(::enabled))
    val selectAll = home.findViewById<View>(R.id.library_select_all)
    assertEquals(View.VISIBLE, selectAll.visibility)
    // Select all picks every issue of the page in list order.
    home.findViewById<View>(R.id.select_all).performClick()
    assertEquals(ids, issues.selected.toList())
    // Ending the mode clears the selection, drops actionMode and hides the select-all bar.
    mode.finish()
    assertTrue(issues.selected.isEmpty())
    assertNull(f.actionMode)
    assertEquals(View.GONE, selectAll.visibility)

    issues.list.row(0).performLongClick()
    // While the mode is active, a tap adds the row to the selection instead of opening it.
    issues.list.row(1).performClick()
    mode = f.actionMode!!
    // Downloading both issues ends the mode, logs one "download" line per issue and lists them on
    // page 1.
    mode.menu.performIdentifierAction(R.id.action_download, 0)
    settle { f.pages[1].issues.size == 2 }
    assertNull(f.actionMode)
    assertTrue(ShadowLog.getLogsForTag("Reader").map { it.msg }.containsAll(listOf("download ${ids[0]}", "download ${ids[1]}")))

    home.findViewById<ViewPager>(R.id.library_view_pager).currentItem = 1
    f.pages[1].list.row(0).performLongClick()
    mode = f.actionMode!!
    // A downloaded issue offers delete and archive instead of download.
    assertEquals(listOf(false, true, true, false), listOf(R.id.action_download, R.id.action_delete, R.id.action_archive, R.id.action_unarchive).map(::enabled))
    mode.menu.performIdentifierAction(R.id.action_archive, 0)
    // Archiving lists the issue on page 2 and removes it from page 0.
    settle { f.pages[2].issues.map { it.issue.issueId } == listOf(ids[0]) }
    assertFalse(ids[0] in f.pages[0].issues.map { it.issue.issueId })
    f.pages[1].list.row(0).performLongClick()
    mode = f.actionMode!!
    // The archived issue still heads page 1 and now offers unarchive instead of archive. Deleting
    // it leaves only the other issue there.
    assertEquals(listOf(true, false), listOf(R.id.action_unarchive, R.id.action_archive).map(::enabled))
    mode.menu.performIdentifierAction(R.id.action_delete, 0)
    settle { f.pages[1].issues.map { it.issue.issueId } == listOf(ids[1]) }
  }

  @Test
  fun goingToTheLibraryFromTheSyncScreenShowsHomeOnTheLibraryTab() {
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
    val sync = Robolectric.buildActivity(SyncLibraryActivity::class.java).setup().get()
    // The sync screen starts its next screen for a result. Feeding that intent to the existing
    // home through newIntent shows the library tab.
    sync.findViewById<View>(R.id.sync_library_go_to_library).performClick()
    home.newIntent(shadowOf(sync).nextStartedActivityForResult.intent)
    settle { visibleLibrary(home.get()) != null }
  }

  @Test
  fun aFailedLoadReportsTheNetworkError() {
    BackendFailures.next = BackendFailures.Kind.NETWORK
    // EXTRA_SELECT_TAB opens home on the library, whose first load fails, so network_error appears
    // in the snackbar.
    val tab = Intent().putExtra(HomeActivity.EXTRA_SELECT_TAB, HomeActivity.TAB_LIBRARY)
    val home = Robolectric.buildActivity(HomeActivity::class.java, tab).setup().get()
    settle { home.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() == home.getString(R.string.network_error) }
  }
}
