package com.calnovo.baseapplication.library.presentation.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.k.b.c.d.StorefrontFragment
import com.calnovo.baseapplication.library.presentation.view.m.LibraryTab
import com.calnovo.baseapplication.settings.presentation.SyncLibraryActivity
import com.google.android.material.tabs.TabLayout
import com.pastel.journal.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.backend.BackendFailures

@RunWith(RobolectricTestRunner::class)
class LibraryFragmentTest {
  private val c get() = (RuntimeEnvironment.getApplication() as CalnovoApplication).applicationComponent

  private fun settle(done: () -> Boolean) {
    repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
    fail("timed out")
  }

  private fun visibleLibrary(home: HomeActivity) =
    home.supportFragmentManager.fragments.firstOrNull { it is LibraryFragment && it.isVisible } as LibraryFragment?

  private fun library(): Pair<HomeActivity, LibraryFragment> {
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    home.selectTab(HomeActivity.TAB_LIBRARY)
    settle { visibleLibrary(home)?.pages?.get(0)?.issues?.isNotEmpty() == true }
    return home to visibleLibrary(home)!!
  }

  private fun RecyclerView.row(i: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(i)!!.itemView
  }

  @Test
  fun tabsListTheReaderIssuesByStateAndTheEmptyLibraryLeadsToTheShop() {
    val (home, f) = library()
    val tabs = home.findViewById<TabLayout>(R.id.library_tab_layout)
    assertEquals(LibraryTab.values().map { home.getString(it.titleRes) }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    val all = runBlocking { c.newsstandsService.getIssues(c.newsstandsDatabaseRepository.getCurrentNewsstand().id) }
    assertEquals(all, f.pages[0].issues.map { it.issue })
    assertEquals(all[0].issueName, f.pages[0].list.row(0).findViewById<TextView>(R.id.tv_issue_name).text.toString())
    val downloaded = f.pages[1]
    assertTrue(downloaded.issues.isEmpty())
    assertEquals(View.VISIBLE, downloaded.empty.root.visibility)
    downloaded.empty.buttonCtaEmptyLibrary.performClick()
    settle { home.supportFragmentManager.fragments.any { it is StorefrontFragment && it.isVisible } }
    assertNull(visibleLibrary(home))
  }

  @Test
  fun selectionDrivesTheActionModeAndBulkActionsGoThroughTheReader() {
    val (home, f) = library()
    val issues = f.pages[0]
    val ids = issues.issues.map { it.issue.issueId }
    issues.list.row(0).performClick()
    var mode = f.actionMode!!
    fun enabled(id: Int) = mode.menu.findItem(id).let { it.isVisible && it.isEnabled }
    assertEquals(listOf(true, false, true, false), listOf(R.id.action_download, R.id.action_delete, R.id.action_archive, R.id.action_unarchive).map(::enabled))
    val selectAll = home.findViewById<View>(R.id.library_select_all)
    assertEquals(View.VISIBLE, selectAll.visibility)
    home.findViewById<View>(R.id.select_all).performClick()
    assertEquals(ids, issues.selected.toList())
    mode.finish()
    assertTrue(issues.selected.isEmpty())
    assertNull(f.actionMode)
    assertEquals(View.GONE, selectAll.visibility)

    issues.list.row(0).performClick()
    issues.list.row(1).performClick()
    mode = f.actionMode!!
    mode.menu.performIdentifierAction(R.id.action_download, 0)
    settle { f.pages[1].issues.size == 2 }
    assertNull(f.actionMode)
    assertTrue(ShadowLog.getLogsForTag("Reader").map { it.msg }.containsAll(listOf("download ${ids[0]}", "download ${ids[1]}")))

    home.findViewById<ViewPager>(R.id.library_view_pager).currentItem = 1
    f.pages[1].list.row(0).performClick()
    mode = f.actionMode!!
    assertEquals(listOf(false, true, true, false), listOf(R.id.action_download, R.id.action_delete, R.id.action_archive, R.id.action_unarchive).map(::enabled))
    mode.menu.performIdentifierAction(R.id.action_archive, 0)
    settle { f.pages[2].issues.map { it.issue.issueId } == listOf(ids[0]) }
    assertFalse(ids[0] in f.pages[0].issues.map { it.issue.issueId })
    f.pages[1].list.row(0).performClick()
    mode = f.actionMode!!
    assertEquals(listOf(true, false), listOf(R.id.action_unarchive, R.id.action_archive).map(::enabled))
    mode.menu.performIdentifierAction(R.id.action_delete, 0)
    settle { f.pages[1].issues.map { it.issue.issueId } == listOf(ids[1]) }
  }

  @Test
  fun goingToTheLibraryFromTheSyncScreenShowsHomeOnTheLibraryTab() {
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
    val sync = Robolectric.buildActivity(SyncLibraryActivity::class.java).setup().get()
    sync.findViewById<View>(R.id.sync_library_go_to_library).performClick()
    home.newIntent(shadowOf(sync).nextStartedActivityForResult.intent)
    settle { visibleLibrary(home.get())?.pages?.get(0)?.issues?.isNotEmpty() == true }
  }

  @Test
  fun aFailedLoadReportsTheNetworkError() {
    BackendFailures.next = BackendFailures.Kind.NETWORK
    val tab = Intent().putExtra(HomeActivity.EXTRA_SELECT_TAB, HomeActivity.TAB_LIBRARY)
    val home = Robolectric.buildActivity(HomeActivity::class.java, tab).setup().get()
    settle { home.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() == home.getString(R.string.network_error) }
  }
}
