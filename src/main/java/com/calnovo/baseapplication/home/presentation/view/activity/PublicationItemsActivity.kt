/*
 * Shows a vertical, endlessly scrolling list of issues for a list code, a category or both, and
 * opens the reader when an issue is tapped. newIntent packs the title, list code and category into
 * extras, and onCreate sets up the toolbar and the list before asking for the first page. Every
 * page request goes through loadNextPage, which the adapter's loading flag and lastPage gate, and
 * each result comes back to onPage or onPageError. Failures show as an indefinite snackbar whose
 * retry action repeats the failed step.
 */
package com.calnovo.baseapplication.home.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.calnovo.baseapplication.c.b.a.DataLoadingAdapter
import com.calnovo.baseapplication.g.ActivityPublicationItemsBinding
import com.calnovo.baseapplication.k.b.c.c.CardHolder
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.services.model.mapper.NewsstandsApiConverter
import com.calnovo.services.model.response.IssueItemDto
import com.google.android.material.snackbar.Snackbar
import com.pastel.journal.R
import f.k.d.c.b.SnackbarUtils
import com.calnovo.baseapplication.m.b.a.IssueEntity
import f.k.d.c.e.BasePresenter

/** The issues of a storefront list or a category, a page at a time as the list reaches its end. */
class PublicationItemsActivity : BaseActivity() {
  /**
   * Handed to the adapter when it is built. onPage only appends to it and then notifies the
   * adapter, so the list grows page by page and is never cleared.
   */
  private val items = ArrayList<IssueEntity>()
  private lateinit var adapter: ItemsAdapter
  /**
   * Counts the pages loaded so far. The next request asks for page + 1, so the first request is
   * page 1. It rises only on success, so a retry asks for the same page again.
   */
  private var page = 0
  /**
   * Set when a page holds fewer than PAGE_SIZE issues. With 6 per page, a reply of 4 ends paging,
   * while a total of exactly 12 needs a third request that returns 0 before paging stops.
   */
  private var lastPage = false

  private val loader = object : BasePresenter() {
    fun load(page: Int) = runTask({
      // The -1 that newIntent stores when no category is given becomes null here, as does any
      // other negative id; id 0 is kept.
      applicationComponent.newsstandsService.getListIssues(applicationComponent.newsstandsDatabaseRepository.getCurrentNewsstand().id,
        intent.getStringExtra(EXTRA_LIST_CODE), intent.getIntExtra(EXTRA_CATEGORY_ID, -1).takeIf { it >= 0 }, page, PAGE_SIZE)
    }, ::onPage, ::onPageError, applicationComponent.coroutineDispatchers)

    // The open event is tracked before the reader is opened. A retry from the error snackbar calls
    // open again, so the event is tracked again.
    fun open(issue: IssueEntity) {
      val interactor = applicationComponent.magazineProfileInteractor
      interactor.trackOpenIssueProfileEvent(issue.issueId, issue.publicationId, issue.publicationName,
        getString(R.string.an_storefront))
      runTask({ interactor.openReader(issue.issueId, issue.publicationId) },
        onError = { showError(getString(R.string.unexpected_error)) { open(issue) } },
        coroutineDispatchers = applicationComponent.coroutineDispatchers)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = ActivityPublicationItemsBinding.inflate(layoutInflater)
    setContentView(binding.root)
    findViewById<CalnovoToolbar>(R.id.toolbar).run {
      setUpAsActionBar(this@PublicationItemsActivity)
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowTitleEnabled(true)
      setToolbarTitle(intent.getStringExtra(EXTRA_TITLE).orEmpty())
    }
    // The adapter must exist before the first loadNextPage, which reads adapter.isLoading.
    adapter = ItemsAdapter(this, items) { loader.open(it) }
    binding.fragmentContainer.addView(RecyclerView(this).apply {
      layoutManager = LinearLayoutManager(context)
      adapter = this@PublicationItemsActivity.adapter
      addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          // canScrollVertically(1) is false once the list cannot move further down, so the end of
          // the list is in view. onScrolled can fire many times there, and loadNextPage's guard
          // keeps this to one request at a time.
          if (!recyclerView.canScrollVertically(1)) loadNextPage()
        }
      })
    })
    loadNextPage()
  }

  private fun loadNextPage() {
    // The adapter's loading flag doubles as the in-flight marker, so a second call before onPage
    // or onPageError runs does nothing.
    if (adapter.isLoading || lastPage) return
    adapter.setLoading(true)
    loader.load(page + 1)
  }

  private fun onPage(issues: List<IssueItemDto>) {
    adapter.setLoading(false)
    page++
    lastPage = issues.size < PAGE_SIZE
    items.addAll(issues.map(NewsstandsApiConverter::toIssue))
    adapter.notifyDataSetChanged()
  }

  private fun onPageError(error: Throwable) {
    // Clearing the flag first lets the retry action get past loadNextPage's guard. page is
    // unchanged, so the retry requests the same page.
    adapter.setLoading(false)
    showError(getString(if (error is CalnovoErrorType.NetworkError) R.string.network_error else R.string.unexpected_error)) {
      loadNextPage()
    }
  }

  private fun showError(message: String, retry: () -> Unit) {
    // make can return null, and then no snackbar or retry is shown. LENGTH_INDEFINITE keeps the
    // snackbar up until its action is used or it is dismissed.
    SnackbarUtils.make(this, message, Snackbar.LENGTH_INDEFINITE, resources.getInteger(R.integer.snackbar_max_lines))
      ?.setAction(R.string.retry) { retry() }?.show()
  }

  override fun onDestroy() {
    loader.onDestroy()
    super.onDestroy()
  }

  private class ItemsAdapter(context: Context, data: List<IssueEntity>, private val onClick: (IssueEntity) -> Unit) :
    DataLoadingAdapter<IssueEntity, CardHolder>(context, data) {
    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int) =
      CardHolder(parent).apply { itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT }

    override fun onBindDataViewHolder(holder: CardHolder, position: Int) {
      val issue = getItem(position)
      // The click hands the bound issue to onClick, which in this activity is loader.open.
      holder.bind(issue.issueName, issue.publicationName) { onClick(issue) }
    }
  }

  companion object {
    const val PAGE_SIZE = 6
    private const val EXTRA_TITLE = "EXTRA_TITLE"
    private const val EXTRA_LIST_CODE = "EXTRA_LIST_CODE"
    private const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"

    /**
     * A null categoryId is stored as -1, which load turns back into null. listCode may be null and
     * is passed on unchanged.
     */
    fun newIntent(context: Context, title: String, listCode: String?, categoryId: Int?): Intent =
      Intent(context, PublicationItemsActivity::class.java)
        .putExtra(EXTRA_TITLE, title)
        .putExtra(EXTRA_LIST_CODE, listCode)
        .putExtra(EXTRA_CATEGORY_ID, categoryId ?: -1)
  }
}
