/*
 * Lists the current newsstand's categories and opens a tapped one through the presenter. The
 * presenter is built in onCreate, the list is wired in onViewCreated, and then the categories are
 * requested. Every reply, success or error, goes through show, which refills the same list that
 * was handed to the adapter. After a failure that list is empty, so a restored connection triggers
 * another load.
 */
package com.calnovo.baseapplication.t.b.b.b.e

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnovo.baseapplication.g.FragmentStorefrontBinding
import com.calnovo.baseapplication.i.c.FragmentModule
import com.calnovo.baseapplication.t.b.a.CategoriesPresenter
import com.calnovo.baseapplication.t.b.a.CategoriesPresenterImpl
import com.calnovo.baseapplication.t.b.b.b.f.SearchRowsAdapter
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.response.CategoryDto
import com.calnovo.baseapplication.c.b.e.BaseFragment
import com.calnovo.baseapplication.home.domain.service.ConnectionStateListener

fun newInstanceOfCategoriesFragment() = CategoriesFragment()

interface CategoriesView {
  fun showCategories(categories: List<CategoryDto>)
  fun showError(error: Throwable)
}

/** The newsstand's categories; a category opens its item list. */
class CategoriesFragment : BaseFragment<FragmentStorefrontBinding>(), CategoriesView, ConnectionStateListener {
  lateinit var injectedPresenter: CategoriesPresenter
  override val presenter get() = injectedPresenter
  private val categories = ArrayList<CategoryDto>()

  /**
   * Always the error view inside the view stub's binding; assignments to it are ignored.
   */
  override var errorView: View?
    get() = binding.viewstubErrorView.errorView
    set(value) {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before onViewCreated, which reads the lateinit presenter; reading it any earlier
    // would throw.
    initializeInjector()
  }

  override fun initializeInjector() {
    val app = applicationComponent()
    injectedPresenter = CategoriesPresenterImpl(this, app.newsstandsService, app.newsstandsDatabaseRepository,
      FragmentModule(this).appNavigator, app.coroutineDispatchers)
  }

  override fun attachBinding(list: MutableList<FragmentStorefrontBinding>, layoutInflater: LayoutInflater,
                             container: ViewGroup?, attachToRoot: Boolean) {
    list.add(FragmentStorefrontBinding.inflate(layoutInflater, container, attachToRoot))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    withBinding {
      recyclerView.layoutManager = LinearLayoutManager(context)
      // Rows have no subtitle because the mapper pairs each name with null.
      recyclerView.adapter = SearchRowsAdapter(requireContext(), categories, { it.name to null }, injectedPresenter::onCategoryClicked)
      // Pull to refresh is off; reloads come only from the error view or a restored connection.
      swipeRefreshLayout.isEnabled = false
    }
    injectedPresenter.loadCategories()
  }

  override fun showCategories(categories: List<CategoryDto>) = show(categories)

  override fun showError(error: Throwable) {
    // Emptying the list first leaves nothing behind the error view, and it lets
    // onConnectionAvailable reload.
    show(emptyList())
    if (error is CalnovoErrorType.NetworkError) showNetworkErrorView(injectedPresenter::loadCategories)
    else showUnexpectedErrorView(injectedPresenter::loadCategories)
  }

  private fun show(list: List<CategoryDto>) = withBinding {
    hideErrorView()
    categories.clear()
    categories.addAll(list)
    // The whole list is replaced, so a full data set change is reported.
    recyclerView.adapter?.notifyDataSetChanged()
  }

  override fun onConnectionAvailable() {
    // An empty list means no categories have been shown yet, or the last load failed.
    if (categories.isEmpty()) injectedPresenter.loadCategories()
  }

  override fun onConnectionLost() = Unit

  override fun onDestroy() {
    injectedPresenter.onDestroy()
    super.onDestroy()
  }
}
