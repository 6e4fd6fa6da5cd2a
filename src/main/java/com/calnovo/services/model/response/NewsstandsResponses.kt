package com.calnovo.services.model.response

import com.calnovo.services.model.PromotionType

data class IssueItemDto(
  val issueId: Int,
  val publicationId: Int,
  val issueName: String,
  val publicationName: String,
  val categoryId: Int,
  val cover: String?
)

data class StoryDto(val id: Int, val issueId: Int, val publicationId: Int, val title: String, val subtitle: String?)

data class CategoryDto(val id: Int, val name: String)

data class IssueTocDto(val publicationId: Int, val articles: List<StoryDto>)

/** kind: target, link, campaign, list, product or screen; condition: signedOut, signedIn, subscribed, notSubscribed or none. */
data class BannerDto(
  val id: Int,
  val kind: String,
  val title: String,
  val targetResource: String? = null,
  val campaignCode: String? = null,
  val destScreen: String? = null,
  val issue: IssueItemDto? = null,
  val condition: String? = null
)

/** type: "banner", "article", "recommendation" or any other for an issue list. */
data class StorefrontRowDto(
  val code: String,
  val title: String,
  val type: String,
  val issues: List<IssueItemDto> = emptyList(),
  val stories: List<StoryDto> = emptyList(),
  val banners: List<BannerDto> = emptyList()
)

data class SubscriptionDto(val product: Product, val prices: List<Price>?, val promotionType: PromotionType?) {
  /** type: 2 count, 3 time, 4 access, other single issue. */
  data class Product(val sku: String, val name: String, val type: Int, val credits: Int?)
  data class Price(val price: String, val frequency: String, val couponDto: Coupon?)
  data class Coupon(val campaignCode: String?)
}
