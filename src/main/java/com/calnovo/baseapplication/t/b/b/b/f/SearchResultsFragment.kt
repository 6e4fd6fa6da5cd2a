/*
 * Shows the paged search matches for a query kept in the fragment arguments, so a recreated view
 * searches again for the last query. The presenter drives the screen: showResults appends or
 * replaces rows, showLoadingMore toggles the adapter's footer, and showNoResults and
 * showSearchError reuse the view stub's error view. Scrolling to the bottom asks for the next
 * page. A failed search is retried from its error view, from a snackbar, or when the connection
 * returns. The options menu adds one entry that clears the stored recent searches.
 */
package com.calnovo.baseapplication.t.b.b.b.f

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.g.FragmentStorefrontBinding
import com.calnovo.baseapplication.search.data.RecentSearchHistory
import com.calnovo.baseapplication.t.b.a.SearchResultsPresenter
import com.calnovo.baseapplication.t.b.a.SearchResultsPresenterImpl
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.response.IssueItemDto
import com.pastel.journal.R
import f.k.d.c.b.hide
import f.k.d.c.b.show
import com.calnovo.baseapplication.c.b.e.BaseFragment
import com.calnovo.baseapplication.home.domain.service.ConnectionStateListener

private const val KEY_QUERY = "query"

/**
 * Stores the query in the arguments before the fragment is attached; onViewCreated starts the
 * search from there.
 */
fun newInstanceOfSearchResultsFragment(query: String) = SearchResultsFragment().apply { updateSearchQuery(query) }

interface SearchResultsView {
  fun showResults(items: List<IssueItemDto>, firstPage: Boolean)
  fun showNoResults(query: String)
  fun showLoadingMore(loading: Boolean)
  fun showSearchError(error: Throwable, firstPage: Boolean)
  fun showOpenIssueError(issue: IssueItemDto)
}

/** Pages the backend's matches for the query, a tap opens one; its menu clears the recent searches. */
class SearchResultsFragment : BaseFragment<FragmentStorefrontBinding>(), SearchResultsView, ConnectionStateListener {
  lateinit var injectedPresenter: SearchResultsPresenter
  override val presenter get() = injectedPresenter
  private val results = ArrayList<IssueItemDto>()
  /**
   * The adapter is set only in onViewCreated, so this getter needs the view to exist.
   */
  private val adapter get() = binding.recyclerView.adapter as SearchRowsAdapter<*>
  /**
   * Set by a search error and cleared by any results shown; onConnectionAvailable retries only
   * while it is set.
   */
  private var failed = false

  override var errorView: View?
    get() = binding.viewstubErrorView.errorView
    set(value) {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initializeInjector()
    // Without this call, the options menu callbacks below are not invoked.
    setHasOptionsMenu(true)
  }

  override fun initializeInjector() {
    val app = applicationComponent()
    injectedPresenter = SearchResultsPresenterImpl(this, app.newsstandsService, app.newsstandsDatabaseRepository,
      app.coroutineDispatchers, app.magazineProfileInteractor)
  }

  override fun attachBinding(list: MutableList<FragmentStorefrontBinding>, layoutInflater: LayoutInflater,
                             container: ViewGroup?, attachToRoot: Boolean) {
    list.add(FragmentStorefrontBinding.inflate(layoutInflater, container, attachToRoot))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    withBinding {
      swipeRefreshLayout.isEnabled = false
      recyclerView.layoutManager = LinearLayoutManager(context)
      recyclerView.adapter = SearchRowsAdapter(requireContext(), results, { it.issueName to it.publicationName }, ::openIssue)
      recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          // canScrollVertically(1) is false at the bottom of the list. Repeated calls there do
          // nothing, because the presenter ignores them while a page is loading or when no page is
          // left.
          if (!recyclerView.canScrollVertically(1)) injectedPresenter.loadNextPage()
        }
      })
    }
    // A missing query becomes an empty search.
    performSearch(requireArguments().getString(KEY_QUERY).orEmpty())
  }

  fun performSearch(query: String) {
    // Saving the query first lets a recreated view repeat the latest search rather than the first
    // one.
    updateSearchQuery(query)
    hideErrorView()
    injectedPresenter.search(query)
  }

  fun updateSearchQuery(query: String) {
    // Reuses the existing arguments so that other keys survive, and creates a Bundle when there is
    // none.
    arguments = (arguments ?: Bundle()).apply { putString(KEY_QUERY, query) }
  }

  override fun showResults(items: List<IssueItemDto>, firstPage: Boolean) {
    failed = false
    // A first page replaces the rows and removes any error or empty-state view; later pages
    // append.
    if (firstPage) {
      hideErrorView()
      results.clear()
    }
    results.addAll(items)
    adapter.notifyDataSetChanged()
  }

  override fun showNoResults(query: String) {
    // Clears the rows and the error state first. The same error view is then turned into the
    // no-results message, which names the query and has no action button.
    showResults(emptyList(), true)
    with(binding.viewstubErrorView) {
      emptyStateViewTitleTv.setText(R.string.search_no_results_title)
      emptyStateViewMessageTv.text = getString(R.string.search_no_results_message, query)
      emptyStateViewImageIv.setImageResource(R.drawable.empty_state_search)
      emptyStateViewCtaB.hide()
      errorView.show()
    }
  }

  override fun showLoadingMore(loading: Boolean) = adapter.setLoading(loading)

  override fun showSearchError(error: Throwable, firstPage: Boolean) {
    failed = true
    val network = error is CalnovoErrorType.NetworkError
    if (firstPage) {
      // A first-page failure empties the list and shows a full-screen error whose button calls
      // retry.
      showResults(emptyList(), true)
      if (network) showNetworkErrorView(injectedPresenter::retry) else showUnexpectedErrorView(injectedPresenter::retry)
    } else {
      // A failure on a later page keeps the loaded rows and offers retry in a snackbar.
      showSnackbar(getString(if (network) R.string.network_error else R.string.unexpected_error), getString(R.string.retry),
        View.OnClickListener { injectedPresenter.retry() })
    }
  }

  /**
   * The source-screen string travels with the tracking event that the presenter sends.
   */
  private fun openIssue(issue: IssueItemDto) = injectedPresenter.openIssue(issue, getString(R.string.an_search))

  override fun showOpenIssueError(issue: IssueItemDto) = showSnackbar(getString(R.string.unexpected_error),
    getString(R.string.retry), View.OnClickListener { openIssue(issue) })

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    menu.add(Menu.NONE, R.id.clear_search_history, Menu.NONE, R.string.clear_search_history)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId != R.id.clear_search_history) return super.onOptionsItemSelected(item)
    // Builds a RecentSearchHistory on this context and clears it; returning true marks the item as
    // handled.
    RecentSearchHistory(requireContext()).clearRecentSearchHistory()
    return true
  }

  override fun onConnectionAvailable() {
    if (failed) injectedPresenter.retry()
  }

  override fun onConnectionLost() = Unit

  override fun onDestroy() {
    injectedPresenter.onDestroy()
    super.onDestroy()
  }
}
