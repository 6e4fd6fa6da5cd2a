/*
 * Runs paged searches for the current newsstand and feeds rows, the empty state, the loading
 * footer and errors to the results view. The four fields hold the active query's paging state.
 * search resets that state, while loadNextPage and retry reuse it. load's callbacks change the
 * state only when the reply still matches it. Opening an issue first tracks the event, then asks
 * the interactor to open the reader.
 */
package com.calnovo.baseapplication.t.b.a

import com.calnovo.baseapplication.m.a.q.MagazineProfileInteractor
import com.calnovo.baseapplication.t.b.b.b.f.SearchResultsView
import com.calnovo.services.model.response.IssueItemDto
import f.k.d.c.a.CoroutineDispatchers
import f.k.e.c.NewsstandsDatabaseRepository
import f.k.j.NewsstandsService
import f.k.d.c.e.BasePresenter

interface SearchResultsPresenter {
  fun search(query: String)
  fun loadNextPage()
  fun retry()
  fun openIssue(issue: IssueItemDto, sourceScreen: String)
  fun onDestroy()
}

/** Pages the backend's matches for one query; a new query starts again from page 1. */
class SearchResultsPresenterImpl(
  private val view: SearchResultsView,
  private val newsstandsService: NewsstandsService,
  private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
  private val coroutineDispatchers: CoroutineDispatchers,
  private val magazineProfileInteractor: MagazineProfileInteractor
) : BasePresenter(), SearchResultsPresenter {
  private var query = ""
  private var nextPage = 1
  private var hasMore = false
  private var loading = false

  override fun search(query: String) {
    this.query = query
    nextPage = 1
    hasMore = false
    load()
  }

  override fun loadNextPage() {
    if (hasMore && !loading) load()
  }

  /**
   * An error leaves nextPage unchanged, so retry requests the failed page again.
   */
  override fun retry() = load()

  override fun openIssue(issue: IssueItemDto, sourceScreen: String) {
    magazineProfileInteractor.trackOpenIssueProfileEvent(issue.issueId, issue.publicationId, issue.publicationName,
      sourceScreen)
    runTask({ magazineProfileInteractor.openReader(issue.issueId, issue.publicationId) },
      onError = { view.showOpenIssueError(issue) }, coroutineDispatchers = coroutineDispatchers)
  }

  private fun load() {
    // These copies let the callbacks detect a stale reply. After search("a") and then search("b"),
    // the reply for "a" fails the query == this.query check and is dropped.
    val query = query
    val page = nextPage
    loading = true
    // The footer is shown only for pages after the first.
    view.showLoadingMore(page > 1)
    runTask({ newsstandsService.search(newsstandsDatabaseRepository.getCurrentNewsstand().id, query, page, PAGE_SIZE) },
      onSuccess = { items ->
        if (query == this.query && page == nextPage) {
          loading = false
          view.showLoadingMore(false)
          // A full page means more may follow. If page 1 returns 6 items, hasMore is set and
          // nextPage becomes 2. If page 2 then returns 3 items, paging ends.
          hasMore = items.size == PAGE_SIZE
          nextPage = page + 1
          if (page == 1 && items.isEmpty()) view.showNoResults(query) else view.showResults(items, page == 1)
        }
      },
      onError = {
        if (query == this.query && page == nextPage) {
          loading = false
          view.showLoadingMore(false)
          view.showSearchError(it, page == 1)
        }
      },
      coroutineDispatchers = coroutineDispatchers
    )
  }

  companion object {
    const val PAGE_SIZE = 6
  }
}
