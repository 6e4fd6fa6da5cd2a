/*
 * Declares what StorefrontPresenterImpl needs from the storefront screen: loading, ghost and error
 * states, the converted lists, and the opener of the subscription offers.
 */
package com.calnovo.baseapplication.k.b.c

import android.content.Context
import com.calnovo.baseapplication.c.a.i.BaseListEntity
import com.calnovo.baseapplication.home.domain.service.ConnectionStateListener
import com.calnovo.baseapplication.k.a.e.StoryEntity

interface StorefrontView : ConnectionStateListener {
  /**
   * Reported as the source when a product banner opens an issue.
   */
  val sourceScreen: String
  val viewContext: Context?

  fun hideLoading()
  fun showLoading(show: Boolean)
  fun showMagazineSubscriptionError()
  fun loadStorefrontLists(storefrontEntity: List<BaseListEntity>)
  fun onUnexpectedError()
  fun onNetworkError()
  fun onGetStoryNetworkError(storyEntity: StoryEntity)
  fun onGetStoryUnexpectedError(storyEntity: StoryEntity)
  fun showGhostMode()
  /**
   * The presenter calls this with 0 for a subscriptions screen banner.
   */
  fun onSubscriptionDeeplinkOpened(categoryPosition: Int)
}
