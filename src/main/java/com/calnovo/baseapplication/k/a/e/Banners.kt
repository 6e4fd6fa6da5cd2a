package com.calnovo.baseapplication.k.a.e

import com.calnovo.baseapplication.m.b.a.g_2 as IssueEntity
import com.calnovo.services.model.mapper.NewsstandsApiConverter.ConditionType
import java.io.Serializable

/** BannerEntity: a storefront banner, shown while [trackCondition] holds. */
abstract class a(val id: Int, val title: String, val trackCondition: ConditionType?) : Serializable

/** TargetBanner: opens its target URL. */
class c(id: Int, title: String, condition: ConditionType?, val targetResource: String?) : a(id, title, condition)

/** LinkBanner: opens its URL. */
class e_2(id: Int, title: String, condition: ConditionType?, val targetResource: String?) : a(id, title, condition)

/** CampaignBanner: opens the campaign's URL. */
class b(id: Int, title: String, condition: ConditionType?, val targetResource: String?, val campaignCode: String?) :
  a(id, title, condition)

/** ListBanner: opens the list whose code is [targetResource]. */
class l_2(id: Int, title: String, condition: ConditionType?, val targetResource: String?) : a(id, title, condition)

/** ProductBanner: opens its issue. */
class f_2(id: Int, title: String, condition: ConditionType?, val issue: IssueEntity) : a(id, title, condition)

/** ScreenBanner: opens a screen of the app (a home tab, or the subscription offers). */
class d_2(id: Int, title: String, condition: ConditionType?, val destScreen: String) : a(id, title, condition)
