/*
 * Hosts four tab fragments in one container, creating each on first show and afterwards hiding or
 * showing it by tag. The bottom navigation drives every tab switch. The starting tab comes from
 * saved state, then the intent's EXTRA_SELECT_TAB, then shop. A submitted query goes to the search
 * tab and is held in pendingQuery if that tab does not exist yet. Network changes and some
 * activity results are passed to whichever tab fragments have been added.
 */
package com.calnovo.baseapplication.home.presentation.view.activity

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.provider.SearchRecentSuggestions
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.calnovo.baseapplication.k.b.c.d.StorefrontFragment
import com.calnovo.baseapplication.library.presentation.view.LibraryFragment
import com.calnovo.baseapplication.search.data.RecentSearchHistory
import com.calnovo.baseapplication.settings.presentation.MoreFragment
import com.calnovo.baseapplication.t.b.b.b.SearchFragment
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pastel.journal.R
import com.calnovo.baseapplication.home.domain.service.ConnectionStateListener
import com.calnovo.baseapplication.k.b.SearchFragmentListener

/** The launcher: the app bar with the search box, the tab's fragment and the bottom navigation. */
class HomeActivity : BaseActivity(), SearchFragmentListener {
  /**
   * Changed only by showTab; onBackPressed and onSaveInstanceState read it.
   */
  private var currentTab = TAB_SHOP
  /**
   * Set only when a query is submitted before the search fragment exists; onSearchFragmentLoaded
   * uses it and clears it.
   */
  private var pendingQuery: String? = null
  /**
   * Lets onAvailable tell a regained connection from the network that was already up when the
   * callback was registered, which does not notify.
   */
  private var connectionLost = false

  /**
   * Holds only the tabs already added, in TABS order, found by their tags.
   */
  private val tabFragments get() = TABS.keys.mapNotNull { supportFragmentManager.findFragmentByTag(it) }

  /** Fragments hear of a connection regained after a loss, and of each loss. */
  private val networkCallback = object : ConnectivityManager.NetworkCallback() {
    // The callbacks are not delivered on the main thread, so the flag and the fragment calls are
    // moved to the UI thread.
    override fun onAvailable(network: Network) = runOnUiThread {
      if (connectionLost) {
        connectionLost = false
        tabFragments.filterIsInstance<ConnectionStateListener>().forEach { it.onConnectionAvailable() }
      }
    }

    override fun onLost(network: Network) = runOnUiThread {
      connectionLost = true
      tabFragments.filterIsInstance<ConnectionStateListener>().forEach { it.onConnectionLost() }
    }
  }

  private val connectivityManager get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_home)
    findViewById<CalnovoToolbar>(R.id.toolbar).run {
      setUpAsActionBar(this@HomeActivity)
      setDisplayShowTitleEnabled(false)
    }
    // The menu id is mapped back to its tab name; an id not in TABS makes first throw
    // NoSuchElementException.
    findViewById<BottomNavigationView>(R.id.home_bottom_navigation).setOnNavigationItemSelectedListener { item ->
      showTab(TABS.entries.first { it.value == item.itemId }.key)
      true
    }
    setupSearch()
    // Example: recreated on library while the intent asks for more, the saved library wins; a
    // fresh launch without the extra opens shop.
    selectTab(savedInstanceState?.getString(KEY_TAB) ?: intent.getStringExtra(EXTRA_SELECT_TAB) ?: TAB_SHOP)
    // Only networks with internet capability are reported; unregistered in onDestroy.
    connectivityManager.registerNetworkCallback(
      NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), networkCallback)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Keeps the new intent for later reads. Without the extra, the current tab stays.
    setIntent(intent)
    intent.getStringExtra(EXTRA_SELECT_TAB)?.let { selectTab(it) }
  }

  /** Selects the bottom navigation item of [tab] ("shop", "search", "library" or "more"), which shows it. */
  fun selectTab(tab: String) {
    // An unknown name matches no key and is ignored.
    TABS[tab]?.let { findViewById<BottomNavigationView>(R.id.home_bottom_navigation).selectedItemId = it }
  }

  private fun showTab(tab: String) {
    currentTab = tab
    val transaction = supportFragmentManager.beginTransaction()
    // Added tabs are hidden rather than removed, so they keep their views and state.
    TABS.keys.forEach { name ->
      supportFragmentManager.findFragmentByTag(name)?.let { if (name == tab) transaction.show(it) else transaction.hide(it) }
    }
    // A tab shown for the first time is tagged with its own name, which every later lookup relies
    // on.
    if (supportFragmentManager.findFragmentByTag(tab) == null) {
      transaction.add(R.id.home_fragment_container, newTabFragment(tab), tab)
    }
    // Runs at once, so the new fragment exists on return. Allowing state loss keeps a switch made
    // after onSaveInstanceState from throwing.
    transaction.commitNowAllowingStateLoss()
    findViewById<View>(R.id.toolbar_action_back).visibility = if (tab == TAB_SEARCH) View.VISIBLE else View.GONE
  }

  /**
   * Any name other than search, library or more yields the storefront.
   */
  private fun newTabFragment(tab: String): Fragment = when (tab) {
    TAB_SEARCH -> SearchFragment()
    TAB_LIBRARY -> LibraryFragment()
    TAB_MORE -> MoreFragment()
    else -> StorefrontFragment()
  }

  /** A submitted query is searched on the search tab; one long enough to be searched is saved as a recent suggestion. */
  private fun setupSearch() {
    findViewById<SearchView>(R.id.top_searchview).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
      override fun onQueryTextSubmit(query: String): Boolean {
        // Example: "a" has length 1 and is not saved, while "ab" is saved.
        val history = RecentSearchHistory(this@HomeActivity)
        if (query.length >= 2) SearchRecentSuggestions(this@HomeActivity, history.getRecentSearchAuthority(),
          history.getRecentSearchMode()).saveRecentQuery(query, null)
        // Looked up before the switch: if it was absent, selectTab creates it but this reference
        // stays null, so the query waits in pendingQuery.
        val searchFragment = supportFragmentManager.findFragmentByTag(TAB_SEARCH) as? SearchFragment
        if (searchFragment == null) pendingQuery = query
        selectTab(TAB_SEARCH)
        searchFragment?.performSearch(query)
        return true
      }

      override fun onQueryTextChange(newText: String) = false
    })
    // Recent queries as suggestions; where the searchable info is found, the SearchView's own adapter replaces this one.
    val history = RecentSearchHistory(this)
    findViewById<SearchView>(R.id.top_searchview).run {
      suggestionsAdapter = SimpleCursorAdapter(this@HomeActivity, android.R.layout.simple_list_item_1, null,
        arrayOf(SearchManager.SUGGEST_COLUMN_TEXT_1), intArrayOf(android.R.id.text1), 0).apply {
        // Queries the provider's suggestion path with the typed text as the only selection
        // argument; null text becomes an empty string.
        setFilterQueryProvider { text ->
          contentResolver.query(Uri.parse("content://${history.getRecentSearchAuthority()}/${SearchManager.SUGGEST_URI_PATH_QUERY}"),
            null, null, arrayOf(text?.toString().orEmpty()), null)
        }
      }
      setOnSuggestionListener(object : SearchView.OnSuggestionListener {
        override fun onSuggestionSelect(position: Int) = false

        override fun onSuggestionClick(position: Int): Boolean {
          // A cursor without SUGGEST_COLUMN_QUERY makes the next call throw
          // IllegalArgumentException.
          val cursor = suggestionsAdapter.cursor.apply { moveToPosition(position) }
          // true submits the query through onQueryTextSubmit, the same path as a typed search.
          setQuery(cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_QUERY)), true)
          return true
        }
      })
    }
  }

  /** A query submitted before the search tab existed is searched once it is ready. */
  override fun onSearchFragmentLoaded() {
    // Clearing the query before searching means a repeated call does not search twice.
    val query = pendingQuery ?: return
    pendingQuery = null
    (supportFragmentManager.findFragmentByTag(TAB_SEARCH) as? SearchFragment)?.performSearch(query)
  }

  override fun onBackPressed() {
    // Only the shop tab falls through to the default back handling.
    if (currentTab != TAB_SHOP) selectTab(TAB_SHOP) else super.onBackPressed()
  }

  /** Results of activities this activity started (sign-in from More) go to the tabs; a fragment's own requests reach it directly. */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // shr binds tighter than ==. For example, 5 shr 16 is 0, so code 5 is forwarded to every added
    // tab, while 0x10005 shr 16 is 1, so that code is not. Negative codes shift to a nonzero value
    // and are not forwarded.
    if (requestCode shr 16 == 0) tabFragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString(KEY_TAB, currentTab)
  }

  override fun onDestroy() {
    connectivityManager.unregisterNetworkCallback(networkCallback)
    // changeCursor closes the suggestion cursor the adapter still holds.
    findViewById<SearchView>(R.id.top_searchview).suggestionsAdapter?.changeCursor(null)
    super.onDestroy()
  }

  companion object {
    const val EXTRA_SELECT_TAB = "EXTRA_SELECT_TAB"
    const val TAB_SHOP = "shop"
    const val TAB_SEARCH = "search"
    const val TAB_LIBRARY = "library"
    const val TAB_MORE = "more"
    private const val KEY_TAB = "home_tab"
    /**
     * The insertion order fixes the order of tabFragments and of the loop in showTab; the values
     * are the bottom navigation item ids.
     */
    private val TABS = linkedMapOf(TAB_SHOP to R.id.tab_shop, TAB_SEARCH to R.id.tab_search,
      TAB_LIBRARY to R.id.tab_library, TAB_MORE to R.id.tab_more)
  }
}
