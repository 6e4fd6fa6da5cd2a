/*
 * Fetches the current newsstand's categories and sends a tapped category to its item list.
 * loadCategories reads the newsstand id from the local database repository, asks the service for
 * that newsstand's categories, and hands the list to showCategories or the failure to showError.
 */
package com.calnovo.baseapplication.t.b.a

import com.calnovo.baseapplication.o.AppNavigator
import com.calnovo.baseapplication.t.b.b.b.e.CategoriesView
import com.calnovo.services.model.response.CategoryDto
import f.k.d.c.a.CoroutineDispatchers
import f.k.e.c.NewsstandsDatabaseRepository
import f.k.j.NewsstandsService
import f.k.d.c.e.BasePresenter

interface CategoriesPresenter {
  fun loadCategories()
  fun onCategoryClicked(category: CategoryDto)
  fun onDestroy()
}

class CategoriesPresenterImpl(
  private val view: CategoriesView,
  private val newsstandsService: NewsstandsService,
  private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
  private val appNavigator: AppNavigator,
  private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), CategoriesPresenter {
  override fun loadCategories() = runTask(
    { newsstandsService.getCategories(newsstandsDatabaseRepository.getCurrentNewsstand().id) },
    view::showCategories, view::showError, coroutineDispatchers
  )

  /**
   * The category's name and id identify the list; the second navigator argument is always null
   * here.
   */
  override fun onCategoryClicked(category: CategoryDto) =
    appNavigator.navigateToPublicationItems(category.name, null, category.id)
}
