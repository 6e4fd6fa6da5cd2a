/*
 * Robolectric tests for SearchFragment in HomeActivity's search tab, covering categories versus
 * the empty state, paged results, no matches, opening an issue, retry after errors, saved query
 * suggestions, recreation, and reloads after connectivity changes or activity results. Each test
 * builds HomeActivity into the controller field. The getters home, search, child and searchView
 * resolve through it again on every access, so they follow a recreated activity. Loads finish on
 * background threads, so tests poll with settle until a condition holds, and BackendFailures.next
 * arms a failure for the next backend call.
 */
package com.calnovo.baseapplication.t.b.b.b

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.c.b.a.DataLoadingAdapter
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.home.presentation.view.activity.PublicationItemsActivity
import com.calnovo.baseapplication.t.b.a.SearchContainerPresenterImpl
import com.calnovo.baseapplication.t.b.b.b.e.CategoriesFragment
import com.calnovo.baseapplication.t.b.b.b.f.SearchResultsFragment
import com.pastel.journal.R
import f.k.c.i.d.ConfigurationRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import standin.backend.BackendFailures

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
  private lateinit var controller: ActivityController<HomeActivity>
  private val home get() = controller.get()
  private val search get() = home.supportFragmentManager.findFragmentByTag(HomeActivity.TAB_SEARCH) as SearchFragment
  private val child get() = search.childFragmentManager.findFragmentById(R.id.search_fragment_container)
  private val searchView get() = home.findViewById<SearchView>(R.id.top_searchview)

  /**
   * Runs up to 2000 rounds of idling the main looper, checking the condition and sleeping 10 ms,
   * then fails with "timed out"; return leaves settle from inside the lambda because repeat is
   * inline.
   */
  private fun settle(done: () -> Boolean) {
    repeat(2000) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
    fail("timed out")
  }

  /**
   * Starts HomeActivity straight on the search tab and waits for CategoriesFragment; with loaded
   * false it doesn't wait for rows, which suits tests where loading fails.
   */
  private fun openSearch(loaded: Boolean = true) {
    controller = Robolectric.buildActivity(HomeActivity::class.java,
      Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra(HomeActivity.EXTRA_SELECT_TAB, HomeActivity.TAB_SEARCH)).setup()
    settle { child is CategoriesFragment && (!loaded || rows().isNotEmpty()) }
  }

  private fun rows(): List<String> {
    // The cast to BaseFragment lets rows() serve both child types; view!! fails if the child has
    // no view yet.
    val list = (child as com.calnovo.baseapplication.c.b.e.BaseFragment<*>).view!!.findViewById<RecyclerView>(R.id.recycler_view)
    // An explicit measure and layout at 1080x800 px binds the rows now rather than on a later
    // frame; a row without a text1 view, the loading footer, reads as "footer".
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 800)
    return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView?>(android.R.id.text1)?.text?.toString() ?: "footer" }
  }

  /**
   * Returns the stub's title text only while the stub is VISIBLE, and null otherwise. By default
   * it reads the error stub; the categories empty state uses viewstub_empty_view.
   */
  private fun errorTitle(root: View, id: Int = R.id.viewstub_error_view) = root.findViewById<View>(id).takeIf { it.visibility == View.VISIBLE }
    ?.findViewById<TextView>(R.id.empty_state_view_title_tv)?.text?.toString()
  private fun childError() = errorTitle(child!!.requireView())
  /**
   * Queries the app's suggestions provider at the standard suggest path with an empty selection
   * argument, which returns every saved query, and reads the query column of each row.
   */
  private fun recent(): List<String> = home.contentResolver.query(Uri.parse("content://${home.getString(R.string.search_authority)}/" +
    SearchManager.SUGGEST_URI_PATH_QUERY), null, null, arrayOf(""), null)!!.use { c ->
    generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_QUERY)) else null }.toList()
  }

  @Test
  fun theSearchTabShowsTheCategoriesOrTheConfiguredEmptyStateAndIsTracked() {
    openSearch()
    assertEquals(View.VISIBLE, home.findViewById<View>(R.id.toolbar_action_back).visibility)
    // Opening the tab logs the search screen view.
    assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg == "screen search/search_query" })
    assertEquals(listOf("News", "Home & Living", "Sports"), rows())
    (child as CategoriesFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(2).performClick()
    // Tapping the third category opens PublicationItemsActivity.
    val items = shadowOf(home).nextStartedActivity
    assertEquals(PublicationItemsActivity::class.java.name, items.component!!.className)

    // When hasCategories is false, the presenter shows the empty view, titled with the search
    // title and without its call-to-action button, instead of the categories.
    val noCategories = object : ConfigurationRepository by search.applicationComponent().configurationRepository {
      override fun hasCategories() = false
    }
    SearchContainerPresenterImpl(search, noCategories).shouldShowCategories(true)
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(home.getString(R.string.search_title), errorTitle(search.requireView(), R.id.viewstub_empty_view))
    assertEquals(View.GONE, search.requireView().findViewById<View>(R.id.viewstub_empty_view).findViewById<View>(R.id.empty_state_view_cta_b).visibility)
  }

  @Test
  fun aQuerySubmittedOnTheShopTabPagesTheMatchesAndNoMatchShowsTheEmptyView() {
    controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
    // A query submitted on the Shop tab switches to the search tab, and the first page lays out
    // six results.
    searchView.setQuery("2024", true)
    settle { search.isVisible && child is SearchResultsFragment && rows().size == 6 }
    val list = child!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
    // Seven adapter items against six result rows: the extra item is the loading footer while the
    // next page is requested.
    assertEquals(7, list.adapter!!.itemCount)
    val adapter = list.adapter as DataLoadingAdapter<*, *>
    assertTrue(adapter.isLoading)
    val notices = mutableListOf<String>()
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      override fun onChanged() { notices += "changed, loading ${adapter.isLoading}" }
      override fun onItemRangeInserted(start: Int, count: Int) { notices += "inserted $start" }
    })
    // Frames lay the list out with the footer before the posted notice of it runs, and after it.
    while (notices.isEmpty()) {
      list.requestLayout()
      assertEquals("footer", rows().last())
      // runOneTask runs a single posted task, so the loop stops as soon as the adapter's
      // notification fires, and every pass first checks that the footer is still the last row laid
      // out.
      shadowOf(Looper.getMainLooper()).runOneTask()
    }
    assertEquals("footer", rows().last())
    // Once the second page arrives there are seven results and no footer.
    settle { rows().size == 7 && "footer" !in rows() }
    // The second page's results follow the first page's, and the titles repeat because rows show
    // issue titles only.
    assertEquals(listOf("June 2024", "May 2024", "April 2024", "Summer 2024", "Spring 2024", "June 2024", "May 2024"), rows())
    // The first notice was a full change sent while the adapter still reported loading.
    assertEquals("changed, loading true", notices.first())
    assertEquals("Daily Planet", list.getChildAt(0).findViewById<TextView>(android.R.id.text2).text)

    // A one-character query is not run, so the seven results stay.
    searchView.setQuery("z", true)
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(7, rows().size)
    searchView.setQuery("zzz", true)
    settle { childError() != null }
    assertEquals(home.getString(R.string.search_no_results_title), childError())
    assertEquals(emptyList<String>(), rows())
    // Only queries that actually ran are saved: "z" is absent, while "zzz" is kept even though it
    // matched nothing.
    settle { "zzz" in recent() }
    assertEquals(setOf("2024", "zzz"), recent().toSet())
  }

  @Test
  fun aTappedResultOpensInTheReaderAndTheOpenIsTracked() {
    controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
    searchView.setQuery("Runner", true)
    settle { search.isVisible && child is SearchResultsFragment && rows().size == 2 }
    child!!.requireView().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(1).performClick()
    // Tapping the second result opens issue 131 in the reader and logs the open with search as the
    // source screen.
    settle { ShadowLog.getLogsForTag("Reader").any { it.msg == "openIssue 131" } }
    assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg ==
      "event open_issue_profile {issue_id=131, publication_id=13, publication_name=Trail Runner, source_screen=search}" })
  }

  @Test
  fun searchErrorsOfferARetry() {
    openSearch()
    // The armed network failure makes the first search fail, and the retry button then runs it
    // again successfully.
    BackendFailures.next = BackendFailures.Kind.NETWORK
    searchView.setQuery("Planet", true)
    settle { child is SearchResultsFragment && childError() != null }
    assertEquals(home.getString(R.string.error_view_network_title), childError())
    child!!.requireView().findViewById<View>(R.id.empty_state_view_cta_b).performClick()
    settle { rows().size == 3 }
    assertEquals(null, childError())
  }

  @Test
  fun submittedQueriesBecomeSuggestionsUntilTheMenuClearsThem() {
    openSearch()
    searchView.setQuery("Garden", true)
    settle { recent() == listOf("Garden") }
    // The suggestions adapter finds the one saved query for the prefix "Gar".
    assertEquals(1, searchView.suggestionsAdapter.runQueryOnBackgroundThread("Gar").use { it.count })
    settle { child is SearchResultsFragment }
    val toolbar = home.findViewById<Toolbar>(R.id.toolbar)
    // The clear-history item appears in the toolbar menu only once results are shown, so the test
    // waits for it.
    settle { toolbar.menu.findItem(R.id.clear_search_history) != null }
    toolbar.menu.performIdentifierAction(R.id.clear_search_history, 0)
    assertEquals(emptyList<String>(), recent())
  }

  @Test
  fun recreationKeepsTheShownChildAndTheQuery() {
    openSearch()
    searchView.setQuery("Runner", true)
    settle { child is SearchResultsFragment && rows().size == 2 }
    // recreate destroys and rebuilds the activity; the getters pick up the new instance, whose
    // restored state must keep the child and the query.
    controller.recreate()
    settle { child is SearchResultsFragment && rows().size == 2 }
    assertEquals("Runner", searchView.query.toString())
    assertEquals(listOf("Issue 42", "Issue 41"), rows())
  }

  @Test
  fun connectionAndResult1012ReloadFailedCategoriesAndBackLeavesTheTab() {
    // The failure is armed before opening, so the first categories load fails and the error view
    // shows.
    BackendFailures.next = BackendFailures.Kind.SERVER
    openSearch(loaded = false)
    settle { childError() != null }
    val connectivity = shadowOf(home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    val network = ShadowNetwork.newInstance(1)
    BackendFailures.next = BackendFailures.Kind.SERVER
    // A lost and then regained network triggers a reload, and the armed failure being used up,
    // with next back to null, shows that a backend call was made.
    connectivity.networkCallbacks.forEach { it.onLost(network); it.onAvailable(network) }
    settle { BackendFailures.next == null }
    BackendFailures.next = BackendFailures.Kind.SERVER
    // Request code 1012 with RESULT_CANCELED does not reload, so the armed failure stays unused.
    shadowOf(home).callOnActivityResult(1012, Activity.RESULT_CANCELED, null)
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(BackendFailures.Kind.SERVER, BackendFailures.next)
    BackendFailures.next = null
    // With RESULT_OK the reload happens and succeeds, showing the three categories.
    shadowOf(home).callOnActivityResult(1012, Activity.RESULT_OK, null)
    settle { childError() == null && rows().size == 3 }

    // The back button in the toolbar leaves the search tab and shows the Shop tab again.
    home.findViewById<View>(R.id.toolbar_action_back).performClick()
    assertTrue(home.supportFragmentManager.findFragmentByTag(HomeActivity.TAB_SHOP)!!.isVisible)
  }
}
