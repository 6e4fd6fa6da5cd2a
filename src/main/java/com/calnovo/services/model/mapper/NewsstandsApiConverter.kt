package com.calnovo.services.model.mapper

import com.calnovo.baseapplication.c.a.i.BaseListEntity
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
import com.calnovo.services.model.response.BannerDto
import com.calnovo.services.model.response.CategoryDto
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.StoryDto
import com.calnovo.services.model.response.StorefrontRowDto
import java.io.Serializable

/** Backend answers to storefront entities. */
object NewsstandsApiConverter {

  /** When a banner is shown; a banner without a condition is always shown. */
  enum class ConditionType { SignedOut, SignedIn, Subscribed, NotSubscribed }

  /** "signedOut", "signedIn", "subscribed", "notSubscribed" (any case); anything else is no condition. */
  fun toCondition(value: String?) = ConditionType.values().firstOrNull { it.name.equals(value, ignoreCase = true) }

  fun isShown(condition: ConditionType?, signedIn: Boolean, subscribed: Boolean) = when (condition) {
    ConditionType.SignedOut -> !signedIn
    ConditionType.SignedIn -> signedIn
    ConditionType.Subscribed -> subscribed
    ConditionType.NotSubscribed -> !subscribed
    null -> true
  }

  fun toIssue(dto: IssueItemDto) =
    IssueEntity(dto.issueId, dto.publicationId, dto.issueName, dto.publicationName, dto.categoryId, dto.cover)

  fun toStory(dto: StoryDto) = StoryEntity(dto.id, dto.issueId, dto.publicationId, dto.title, dto.subtitle)

  fun toCategory(dto: CategoryDto) = CategoryEntity(dto.id, dto.name)

  /** Null for an unknown kind, a product banner without its issue or a screen banner without its screen. */
  fun toBanner(dto: BannerDto): BannerEntity? {
    val condition = toCondition(dto.condition)
    return when (dto.kind) {
      "target" -> TargetBanner(dto.id, dto.title, condition, dto.targetResource)
      "link" -> LinkBanner(dto.id, dto.title, condition, dto.targetResource)
      "campaign" -> CampaignBanner(dto.id, dto.title, condition, dto.targetResource, dto.campaignCode)
      "list" -> ListBanner(dto.id, dto.title, condition, dto.targetResource)
      "product" -> dto.issue?.let { ProductBanner(dto.id, dto.title, condition, toIssue(it)) }
      "screen" -> dto.destScreen?.let { ScreenBanner(dto.id, dto.title, condition, it) }
      else -> null
    }
  }

  /**
   * The rows in the backend's order, then the categories row. Banners whose condition does not hold for
   * the user are left out, and rows left without items are dropped.
   */
  fun toStorefront(
    rows: List<StorefrontRowDto>,
    categoriesTitle: String,
    categories: List<CategoryDto>,
    signedIn: Boolean,
    subscribed: Boolean
  ): List<BaseListEntity> {
    val lists = rows.map { row ->
      val items: List<Serializable> = when (row.type) {
        BaseListEntity.TYPE_BANNER ->
          row.banners.mapNotNull(::toBanner).filter { isShown(it.trackCondition, signedIn, subscribed) }
        BaseListEntity.TYPE_ARTICLE -> row.stories.map(::toStory)
        else -> row.issues.map(::toIssue)
      }
      BaseListEntity(row.code, row.title, row.type, items)
    }
    val categoryRow = BaseListEntity(BaseListEntity.TYPE_CATEGORIES, categoriesTitle, BaseListEntity.TYPE_CATEGORIES,
      categories.map(::toCategory))
    return (lists + categoryRow).filter { it.items.isNotEmpty() }
  }
}
