/*
 * Drives the storefront. loadStorefront fetches and converts the lists and hands them to
 * StorefrontView, and each click becomes a navigation or a reader open through AppNavigator and
 * MagazineProfileInteractor. Work goes through BasePresenter's runTask with success and error
 * lambdas. Two fields hold state: loaded, which limits ghost rows to the first load, and
 * storyRequest, which lets only the latest story fetch act.
 */
package com.calnovo.baseapplication.k.b.c

import android.view.View
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.issue.domain.GooglePlayBilling
import com.calnovo.baseapplication.m.a.q.MagazineProfileInteractor
import com.calnovo.baseapplication.o.AppNavigator
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.mapper.NewsstandsApiConverter
import com.pastel.journal.R
import f.k.c.i.d.ConfigurationRepository
import f.k.c.i.d.d.ResourcesRepository
import f.k.d.c.a.CoroutineDispatchers
import f.k.e.c.NewsstandsDatabaseRepository
import f.k.j.NewsstandsService
import com.calnovo.baseapplication.k.a.e.BannerEntity
import com.calnovo.baseapplication.k.a.e.CampaignBanner
import com.calnovo.baseapplication.k.a.e.TargetBanner
import com.calnovo.baseapplication.k.a.e.ScreenBanner
import com.calnovo.baseapplication.k.a.e.LinkBanner
import com.calnovo.baseapplication.k.a.e.ProductBanner
import com.calnovo.baseapplication.k.a.e.StoryEntity
import com.calnovo.baseapplication.k.a.e.ListBanner
import com.calnovo.baseapplication.m.a.r.CategoryEntity
import com.calnovo.baseapplication.m.b.a.IssueEntity
import f.k.c.i.d.e.UserRepository
import f.k.d.c.e.BasePresenter

class StorefrontPresenterImpl(
  private val view: StorefrontView,
  private val newsstandsService: NewsstandsService,
  private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
  private val configurationRepository: ConfigurationRepository,
  private val resourcesRepository: ResourcesRepository,
  private val userRepository: UserRepository,
  private val billing: GooglePlayBilling,
  private val magazineProfileInteractor: MagazineProfileInteractor,
  private val appNavigator: AppNavigator,
  private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), StorefrontPresenter {
  /**
   * Set only on success, so after a failed first load the next load shows ghost rows again.
   */
  private var loaded = false
  /**
   * Counts story requests. Each click and each cancel raise it, and a fetch acts only if the value
   * it took is still current.
   */
  private var storyRequest = 0

  override val hasCategories: Boolean
    get() = configurationRepository.hasCategories()

  /** The ghost rows show until the first load ends; banners follow the user's sign-in and subscription. */
  override fun loadStorefront() {
    if (!loaded) view.showGhostMode()
    runTask({
      val newsstandId = newsstandsDatabaseRepository.getCurrentNewsstand().id
      // Categories are fetched only when configuration enables them; otherwise the converter gets
      // an empty list.
      NewsstandsApiConverter.toStorefront(
        newsstandsService.getStorefront(newsstandId),
        resourcesRepository.getString(R.string.storefront_categories),
        if (hasCategories) newsstandsService.getCategories(newsstandId) else emptyList(),
        userRepository.isUserLogged(),
        billing.hasActiveSubscription()
      )
    }, onSuccess = {
      loaded = true
      view.loadStorefrontLists(it)
    }, onError = {
      view.hideLoading()
      if (it is CalnovoErrorType.NetworkError) view.onNetworkError() else view.onUnexpectedError()
    }, coroutineDispatchers = coroutineDispatchers)
  }

  /**
   * A refresh is a plain reload; ghost rows do not come back once a load has succeeded.
   */
  override fun onSwipedToRefresh() = loadStorefront()

  override fun onClickIssueItem(view: View, issue: IssueEntity, sourceScreen: String) = openIssue(issue, sourceScreen)

  override fun onClickRecommendationItem(view: View, issue: IssueEntity, sourceScreen: String) =
    openIssue(issue, sourceScreen)

  private fun openIssue(issue: IssueEntity, sourceScreen: String) {
    // The open is tracked before the reader is asked, so it is logged even when opening fails.
    magazineProfileInteractor.trackOpenIssueProfileEvent(issue.issueId, issue.publicationId, issue.publicationName,
      sourceScreen)
    // Any failure to open the reader shows the subscription error, whatever its cause.
    runTask({ magazineProfileInteractor.openReader(issue.issueId, issue.publicationId) },
      onError = { view.showMagazineSubscriptionError() }, coroutineDispatchers = coroutineDispatchers)
  }

  /** Fetches the story, then opens it; a cancelled loading drops the request. */
  override fun onClickStoryItem(story: StoryEntity) {
    // Example: a click takes 1. If the user then cancels, the counter becomes 2, so the fetch that
    // returns with 1 opens nothing. A second click taking 2 drops the first click's result the
    // same way.
    val request = ++storyRequest
    view.showLoading(true)
    runTask({
      val dto = newsstandsService.getStory(newsstandsDatabaseRepository.getCurrentNewsstand().id, story.id)
      // The check comes after the network call, so a cancel made during the fetch still stops the
      // article from opening.
      if (request == storyRequest) magazineProfileInteractor.openArticle(dto.issueId, dto.id, dto.title, dto.subtitle)
    }, onSuccess = {
      view.showLoading(false)
    }, onError = {
      view.showLoading(false)
      if (request == storyRequest) {
        // Errors of a dropped request are not shown, but loading is hidden in every case.
        if (it is CalnovoErrorType.NetworkError) view.onGetStoryNetworkError(story)
        else view.onGetStoryUnexpectedError(story)
      }
    }, coroutineDispatchers = coroutineDispatchers)
  }

  override fun onLoadingCancelled() {
    // Only raises the counter; the running fetch goes on, and its result is ignored.
    storyRequest++
  }

  /**
   * Only the title and code reach the navigator; listType and headerListPosition are unused.
   */
  override fun onViewAllClicked(code: String, listTitle: String, listType: String, headerListPosition: Int) =
    appNavigator.navigateToPublicationItems(listTitle, code, null)

  /**
   * Categories navigate by id with no list code, the reverse of onViewAllClicked.
   */
  override fun onClickCategory(category: CategoryEntity, position: Int) =
    appNavigator.navigateToPublicationItems(category.name, null, category.id)

  override fun onClickBannerItem(banner: BannerEntity) {
    // A banner with a null targetResource does nothing. List banners use their own title as the
    // list title, and product banners report the view's sourceScreen. A screen banner naming
    // SCREEN_SUBSCRIPTIONS opens the offers at position 0. Any other name selects that home tab,
    // but only when the view's context is a HomeActivity.
    when (banner) {
      is TargetBanner -> banner.targetResource?.let { appNavigator.openUrl(it) }
      is LinkBanner -> banner.targetResource?.let { appNavigator.openUrl(it) }
      is CampaignBanner -> banner.targetResource?.let { appNavigator.openUrl(it) }
      is ListBanner -> banner.targetResource?.let { appNavigator.navigateToPublicationItems(banner.title, it, null) }
      is ProductBanner -> openIssue(banner.issue, view.sourceScreen)
      is ScreenBanner ->
        if (banner.destScreen == SCREEN_SUBSCRIPTIONS) view.onSubscriptionDeeplinkOpened(0)
        else (view.viewContext as? HomeActivity)?.selectTab(banner.destScreen)
    }
  }

  companion object {
    /** The screen banners' name of the subscription offers; other names are home tabs. */
    const val SCREEN_SUBSCRIPTIONS = "subscriptions"
  }
}
