package com.calnovo.baseapplication.k.a.e

import com.calnovo.baseapplication.m.b.a.IssueEntity
import com.calnovo.services.model.mapper.NewsstandsApiConverter.ConditionType
import java.io.Serializable

/** A storefront banner, shown while [trackCondition] holds. */
abstract class BannerEntity(val id: Int, val title: String, val trackCondition: ConditionType?) : Serializable

/** Opens its target URL. */
class TargetBanner(id: Int, title: String, condition: ConditionType?, val targetResource: String?) : BannerEntity(id, title, condition)

/** Opens its URL. */
class LinkBanner(id: Int, title: String, condition: ConditionType?, val targetResource: String?) : BannerEntity(id, title, condition)

/** Opens the campaign's URL. */
class CampaignBanner(id: Int, title: String, condition: ConditionType?, val targetResource: String?, val campaignCode: String?) :
  BannerEntity(id, title, condition)

/** Opens the list whose code is [targetResource]. */
class ListBanner(id: Int, title: String, condition: ConditionType?, val targetResource: String?) : BannerEntity(id, title, condition)

/** Opens its issue. */
class ProductBanner(id: Int, title: String, condition: ConditionType?, val issue: IssueEntity) : BannerEntity(id, title, condition)

/** Opens a screen of the app (a home tab, or the subscription offers). */
class ScreenBanner(id: Int, title: String, condition: ConditionType?, val destScreen: String) : BannerEntity(id, title, condition)
