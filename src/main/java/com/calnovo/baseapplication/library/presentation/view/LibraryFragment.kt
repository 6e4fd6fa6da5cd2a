/*
 * Builds a pager of Page objects, one per LibraryTab; each Page is the RecyclerView adapter of its
 * page and also owns that page's views and selected ids. load fetches every tab's issues on the io
 * dispatcher and hands each list to its page. onSelectionChanged starts, updates or ends the
 * system action mode. The bulk callbacks run a repository action on the copied ids, then reload.
 * All coroutines run in a scope that is made with each view and cancelled in onDestroyView.
 */
package com.calnovo.baseapplication.library.presentation.view

import android.graphics.Color
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calnovo.baseapplication.c.a.j.LibraryIssue
import com.calnovo.baseapplication.g.FragmentLibraryBinding
import com.calnovo.baseapplication.g.ItemLibraryPublicationIssuesBinding
import com.calnovo.baseapplication.g.EmptyLibraryBinding
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.library.presentation.view.custom.LibraryActionModeCallback
import com.calnovo.baseapplication.library.presentation.view.m.LibraryTab
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.response.IssueItemDto
import com.google.android.material.snackbar.Snackbar
import com.pastel.journal.R
import f.k.d.c.b.SnackbarUtils
import f.k.d.c.b.hide
import f.k.d.c.b.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The Library tab: one page per LibraryTab with the reader's issues in that state; a tap opens one, a long press starts
 *  a selection for the bulk actions, and while selecting a tap toggles an issue. */
class LibraryFragment : Fragment(), LibraryActionModeCallback.Listener {

  /**
   * Looked up through the activity on each use, so it is valid only while the fragment is
   * attached.
   */
  private val component get() = (requireActivity().application as CalnovoApplication).applicationComponent
  /**
   * Null between onDestroyView and the next onCreateView; code that can run in that gap checks it.
   */
  private var binding: FragmentLibraryBinding? = null
  /**
   * Made anew in each onCreateView with the main dispatcher, so launched work resumes on the main
   * thread.
   */
  private lateinit var scope: CoroutineScope
  private lateinit var selectAll: CheckBox
  /**
   * Kept in LibraryTab order, the same order in which load's result lists come back.
   */
  internal lateinit var pages: List<Page>
  /**
   * Non-null while a selection is active; during that time a tap on an issue toggles it instead of
   * opening it.
   */
  internal var actionMode: ActionMode? = null
  /**
   * Created with the first selection and reused for later changes until the action mode is
   * destroyed.
   */
  private var callback: LibraryActionModeCallback? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val viewBinding = FragmentLibraryBinding.inflate(inflater, container, false)
    binding = viewBinding
    scope = CoroutineScope(SupervisorJob() + component.coroutineDispatchers.main)
    pages = LibraryTab.values().map { Page(it, inflater) }
    // Pages are plain views, so the adapter adds and removes each page's root itself and matches
    // views by identity.
    viewBinding.libraryViewPager.adapter = object : PagerAdapter() {
      override fun getCount() = pages.size
      override fun isViewFromObject(view: View, obj: Any) = view === obj
      override fun getPageTitle(position: Int): CharSequence = getString(pages[position].tab.titleRes)
      override fun instantiateItem(container: ViewGroup, position: Int): Any =
        pages[position].root.also { container.addView(it) }
      override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
    }
    viewBinding.libraryTabLayout.setupWithViewPager(viewBinding.libraryViewPager)
    viewBinding.libraryViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
      // Changing page ends the selection, since a selection belongs to one page.
      override fun onPageSelected(position: Int) { actionMode?.finish() }
    })
    selectAll = viewBinding.librarySelectAll.binding.selectAll
    // Acts on the current page only: checked selects every issue id, unchecked clears them, and an
    // empty set then ends the action mode.
    selectAll.setOnClickListener {
      val page = currentPage
      page.selected.clear()
      if (selectAll.isChecked) page.issues.mapTo(page.selected) { it.issue.issueId }
      onSelectionChanged(page)
    }
    viewBinding.librarySelectAll.hide()
    load()
    return viewBinding.root
  }

  override fun onDestroyView() {
    // Ends any selection before the scope is cancelled and binding is cleared.
    actionMode?.finish()
    scope.cancel()
    binding = null
    super.onDestroyView()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    if (binding == null) return
    // Showing the tab again reloads it, so changes made elsewhere appear; hiding it ends any
    // selection.
    if (hidden) actionMode?.finish() else load()
  }

  /**
   * Needs a live view; calling it after onDestroyView throws.
   */
  private val currentPage get() = pages[binding!!.libraryViewPager.currentItem]

  private fun load() {
    binding?.librarySyncView?.show()
    scope.launch {
      val result = withContext(component.coroutineDispatchers.io) {
        // All tabs load in one runCatching, so one failing tab means no page is updated and a
        // single error shows.
        runCatching { pages.map { component.calnovoSdkRepository.getLibraryIssues(it.tab) } }
      }
      // The sync view hides on success and failure alike.
      binding?.librarySyncView?.hide()
      result.onSuccess { lists -> lists.forEachIndexed { i, issues -> pages[i].show(issues) } }.onFailure(::showError)
    }
  }

  private fun showError(e: Throwable) {
    // Only NetworkError has its own message; any other failure shows the general one.
    val message = if (e is CalnovoErrorType.NetworkError) R.string.network_error else R.string.unexpected_error
    SnackbarUtils.make(requireActivity(), getString(message), Snackbar.LENGTH_LONG,
      resources.getInteger(R.integer.snackbar_max_lines))?.show()
  }

  /** Opens the issue in the reader as the storefront does: the open is tracked, then the reader opens it. */
  private fun open(issue: IssueItemDto) {
    val interactor = component.magazineProfileInteractor
    interactor.trackOpenIssueProfileEvent(issue.issueId, issue.publicationId, issue.publicationName, getString(R.string.an_library))
    scope.launch {
      runCatching { withContext(component.coroutineDispatchers.io) { interactor.openReader(issue.issueId, issue.publicationId) } }
        .onFailure(::showError)
    }
  }

  private fun onSelectionChanged(page: Page) {
    page.notifyDataSetChanged()
    // Redrawing first refreshes the selected backgrounds. An empty selection then ends the action
    // mode instead of updating it.
    if (page.selected.isEmpty()) {
      actionMode?.finish()
      return
    }
    val chosen = page.issues.filter { it.issue.issueId in page.selected }
    val actionModeCallback = callback ?: LibraryActionModeCallback(context, page.tab, this)
    // The menu items follow the chosen issues: with one downloaded and one not, download and
    // delete are both enabled; delete also counts bookmarked issues.
    actionModeCallback.setDownloadMenuItemEnabled(chosen.any { !it.downloaded })
    actionModeCallback.setDeleteMenuItemEnabled(chosen.any { it.downloaded || it.bookmarked })
    actionModeCallback.setArchiveMenuItemEnabled(chosen.any { !it.archived })
    actionModeCallback.setUnarchiveMenuItemEnabled(chosen.any { it.archived })
    // The first non-empty selection starts the action mode, shows select all and locks the pager,
    // so swiping cannot change the page mid-selection.
    if (callback == null) {
      callback = actionModeCallback
      actionMode = requireActivity().startActionMode(actionModeCallback)
      binding?.run { librarySelectAll.show(); libraryViewPager.isLocked = true }
    }
    actionMode?.let {
      it.title = getString(R.string.library_selected, page.selected.size)
      actionModeCallback.onSelectedItemsChanged(it.menu)
    }
    // Checked only when every issue of the page is selected, for example 3 of 3 but not 2 of 3.
    selectAll.isChecked = page.selected.size == page.issues.size
  }

  private fun bulk(action: (Set<Int>) -> Unit) {
    // Copied before finishing, because onDestroyActionMode clears every page's selected set.
    val ids = currentPage.selected.toSet()
    actionMode?.finish()
    scope.launch {
      withContext(component.coroutineDispatchers.io) { action(ids) }
      load()
    }
  }

  override fun onBulkDownloadClicked() = bulk { component.calnovoSdkRepository.download(it) }

  override fun onBulkDeleteClicked() = bulk { component.calnovoSdkRepository.delete(it) }

  override fun onBulkArchivedClicked() = bulk { component.calnovoSdkRepository.archive(it) }

  override fun onBulkUnArchivedClicked() = bulk { component.calnovoSdkRepository.unarchive(it) }

  /**
   * Clears the selection on every page and restores the pager, whether the mode ended by a page
   * change, an empty selection or a bulk action.
   */
  override fun onDestroyActionMode() {
    actionMode = null
    callback = null
    pages.forEach { it.selected.clear(); it.notifyDataSetChanged() }
    selectAll.isChecked = false
    binding?.run { librarySelectAll.hide(); libraryViewPager.isLocked = false }
  }

  /**
   * Holds one page's issues, its selected ids, and its list and empty-state views; root is the
   * view the pager shows.
   */
  internal inner class Page(val tab: LibraryTab, inflater: LayoutInflater) :
    RecyclerView.Adapter<Page.Holder>() {
    var issues = emptyList<LibraryIssue>()
    /**
     * A linked set keeps ids in selection order and holds each one once.
     */
    val selected = linkedSetOf<Int>()
    val list = RecyclerView(inflater.context).apply {
      layoutManager = LinearLayoutManager(context)
      adapter = this@Page
    }
    internal val empty = EmptyLibraryBinding.inflate(inflater).apply {
      buttonCtaEmptyLibrary.setButtonAsPrimary(inflater.context)
      // The empty-state button sends the user to the shop tab when the host is a HomeActivity.
      buttonCtaEmptyLibrary.setOnClickListener { (activity as? HomeActivity)?.selectTab(HomeActivity.TAB_SHOP) }
      root.hide()
    }
    val root = FrameLayout(inflater.context).apply {
      addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      addView(empty.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun show(issues: List<LibraryIssue>) {
      this.issues = issues
      // Ids whose issues have left this tab are dropped from the selection.
      selected.retainAll(issues.map { it.issue.issueId })
      notifyDataSetChanged()
      if (issues.isEmpty()) { list.hide(); empty.root.show() } else { empty.root.hide(); list.show() }
    }

    override fun getItemCount() = issues.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
      Holder(ItemLibraryPublicationIssuesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
      val issue = issues[position].issue
      holder.binding.tvIssueName.text = issue.issueName
      holder.binding.tvPublicationName.text = issue.publicationName
      holder.binding.root.setBackgroundColor(
        if (issue.issueId in selected) ContextCompat.getColor(holder.binding.root.context, R.color.library_selected_background)
        else Color.TRANSPARENT
      )
      // The mode is checked at tap time, so the same listener opens issues normally and toggles
      // them while selecting.
      holder.binding.root.setOnClickListener { if (actionMode == null) open(issue) else toggle(issue.issueId) }
      // A long press always toggles and consumes the event, so it also starts the first selection.
      holder.binding.root.setOnLongClickListener { toggle(issue.issueId); true }
    }

    private fun toggle(issueId: Int) {
      // remove returns false when the id was absent, and only then is it added, so a second toggle
      // undoes the first.
      if (!selected.remove(issueId)) selected += issueId
      onSelectionChanged(this)
    }

    inner class Holder(val binding: ItemLibraryPublicationIssuesBinding) : RecyclerView.ViewHolder(binding.root)
  }
}
