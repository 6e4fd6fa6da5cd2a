/*
 * Lists the storefront screen's actions as the view reports them: loading and refreshing the
 * storefront, clicks on issues, stories, banners, categories and "view all", and cancelling a
 * story load. hasCategories decides whether categories are fetched and shown.
 */
package com.calnovo.baseapplication.k.b.c

import android.view.View
import com.calnovo.baseapplication.k.a.e.BannerEntity
import com.calnovo.baseapplication.k.a.e.StoryEntity
import com.calnovo.baseapplication.m.a.r.CategoryEntity
import com.calnovo.baseapplication.m.b.a.IssueEntity

interface StorefrontPresenter {
  val hasCategories: Boolean

  fun loadStorefront()
  fun onClickRecommendationItem(view: View, issue: IssueEntity, sourceScreen: String)
  fun onClickStoryItem(story: StoryEntity)
  fun onClickIssueItem(view: View, issue: IssueEntity, sourceScreen: String)
  fun onViewAllClicked(code: String, listTitle: String, listType: String, headerListPosition: Int)
  fun onClickBannerItem(banner: BannerEntity)
  fun onClickCategory(category: CategoryEntity, position: Int)
  fun onSwipedToRefresh()
  fun onLoadingCancelled()
}
