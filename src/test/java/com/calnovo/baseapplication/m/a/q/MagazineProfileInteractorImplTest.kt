/*
 * Tests MagazineProfileInteractorImpl, either as the component provides it or as built by
 * mpi(config, recs) with the component's other collaborators. The config helper wraps the
 * component's ConfigurationRepository and overrides only four flags, which lets each rule be
 * switched off alone. Outcomes are read from the "Reader", "Analytics" and "Review" log tags. Some
 * events appear later from other threads, so await polls the log instead of reading it at once.
 * runBlocking lets the tests call the suspend members directly.
 */
package com.calnovo.baseapplication.m.a.q

import android.content.Intent
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.m.a.RecommendationsInteractor
import com.calnovo.baseapplication.m.a.RecommendationsInteractorImpl
import com.calnovo.baseapplication.m.b.a.RecommendationItem
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.SubscriptionDto
import f.k.c.i.d.ConfigurationRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MagazineProfileInteractorImplTest {
  /**
   * Built once per test instance, which JUnit creates anew for each test, so each test uses its
   * own application's component.
   */
  private val c by lazy { (RuntimeEnvironment.getApplication() as CalnovoApplication).applicationComponent }
  private val mpi get() = c.magazineProfileInteractor

  private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }
  /**
   * Returns null when no such event was logged, so a missing event fails the following
   * assertEquals.
   */
  private fun event(name: String) = logs("Analytics").lastOrNull { it.startsWith("event $name ") }
  /**
   * Polls only the log, up to 2000 times 10 ms apart, without idling the looper. It is meant for
   * work that logs from other threads.
   */
  private fun await(tag: String, msg: String) {
    repeat(2000) { if (msg in logs(tag)) return; Thread.sleep(10) }
    fail("no '$msg' in ${logs(tag)}")
  }

  private fun config(metered: Boolean = false, newsstand: Boolean = false, sharing: Boolean = true, recs: Boolean = true) =
    object : ConfigurationRepository by c.configurationRepository {
      override fun isMeteredPaywallEnabled() = metered
      override fun isNewsstandEnabled() = newsstand
      override fun isSharingEnabled() = sharing
      override fun areRecommendationsEnabled() = recs
    }

  private fun mpi(config: ConfigurationRepository, recs: RecommendationsInteractor = c.recommendationsInteractor) =
    MagazineProfileInteractorImpl(config, recs, c.calnovoSdkRepository, c.analyticsRepository, c.resourcesRepository,
      c.sharingRepository, c.newsstandsDatabaseRepository, c.newsstandsService, c.reviewInteractor, c.coroutineDispatchers)

  @Test
  fun opensIssuesAndArticlesThroughTheReaderWithTrackingAndReview() = runBlocking {
    mpi.openReader(5, 7)
    // isCheckout changes access_type from entitlement to checkout in the tracked read event.
    mpi.openReader(6, 7, isCheckout = true)
    assertEquals(listOf("openIssue 5", "openIssue 6"), logs("Reader"))
    assertEquals("event click_issue_profile_read {access_type=entitlement, issue_id=5, publication_id=7}",
      logs("Analytics").first { it.contains("issue_id=5") })
    assertEquals("event click_issue_profile_read {access_type=checkout, issue_id=6, publication_id=7}", event("click_issue_profile_read"))
    // The rec_read event arrives asynchronously, so it is awaited.
    await("Analytics", "event rec_read {issue_id=5, publication_id=7}")
    mpi.openArticle(5, 9, "Title")
    // With the component's configuration no paywall text is passed. Under the metered config, an
    // empty third argument gives the default paywall text, and a non-empty one is passed as is.
    mpi(config(metered = true)).openArticle(5, 10, "", "Start")
    mpi(config(metered = true)).openArticle(5, 11, "Own")
    assertEquals(listOf("openArticle 5 9 paywall=null", "openArticle 5 10 paywall=Subscribe to keep reading",
      "openArticle 5 11 paywall=Own"), logs("Reader").drop(2))
    // The five reader opens in this test leave five "Review" entries.
    assertEquals(5, logs("Review").size)
  }

  @Test
  fun tocAndRecommendationsComeFromTheBackendUnlessConfiguredOff() = runBlocking {
    val newsstand = c.newsstandsDatabaseRepository.getCurrentNewsstand().id
    val pub = c.newsstandsService.getIssues(newsstand).first().publicationId
    // The table of contents has the titles of the backend's TOC for this newsstand and
    // publication. The override config, with all four flags at their defaults, gets null instead.
    val toc = mpi.getIssueTocInformationList(pub)!!
    assertEquals(pub, toc.publicationId)
    assertEquals(c.newsstandsService.getIssueToc(newsstand, pub, 10).articles.map { it.title }, toc.items.map { it.title })
    assertNull(mpi(config()).getIssueTocInformationList(pub))
    // Recommendations equal the backend's answer for those arguments, and are null when the
    // recommendations interactor is built with recs = false.
    assertEquals(c.newsstandsService.getRecommendations(pub, 25, 1, "A_ITEM_YMAL"), mpi.getRecommendations(pub))
    assertNull(mpi(c.configurationRepository, RecommendationsInteractorImpl(c.newsstandsService, config(recs = false))).getRecommendations(pub))
  }

  @Test
  fun sharesOnlyWhenEnabledAndCancelsDownloadsThroughTheReader() {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    // Sharing starts a chooser that wraps an intent whose text is "<title> of <publication name>".
    // With sharing off, no activity is started.
    mpi.shareMagazine(3, "May", 7, "Gardens")
    val chooser = app.nextStartedActivity
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    assertEquals("May of Gardens", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    mpi(config(sharing = false)).shareMagazine(3, "May", 7, "Gardens")
    assertNull(app.nextStartedActivity)
    mpi.cancelDownload(3)
    // The cancel reaches the reader asynchronously, so its log line is awaited.
    await("Reader", "cancelDownload 3")
    // The answer mirrors the configuration's handlesGooglePurchase.
    assertEquals(c.configurationRepository.handlesGooglePurchase(), mpi.shouldHandleGooglePurchase())
  }

  @Test
  fun purchaseTrackingFollowsTheCampaignCouponAndPromotionRules() {
    val dto = SubscriptionDto(SubscriptionDto.Product("sku", "Yearly", 2, null),
      listOf(SubscriptionDto.Price("9.99", "yearly", SubscriptionDto.Coupon("SPRING"))), PromotionType.FreeTrialOffer)
    // Without a campaign argument, banner_campaign_id comes from the price's coupon, and the plan
    // fields (renewal, name, type, issue count) are added. The purchase event also carries
    // promotion_type for the free-trial promotion.
    mpi.trackClickPurchase(1, 7, 2, "Gardens", dto, "yearly", PurchaseMode.SUBSCRIPTION, sourceScreen = "shop")
    val fields = "banner_campaign_id=SPRING, campaign_num_issues=1, issue_id=1, item_type=subscription"
    val rest = "publication_id=7, renewal_frequency=yearly, source_screen=shop, subscription_name=Yearly, subscription_type=Count"
    assertEquals("event click_issue_profile_subscribe {$fields, $rest}", event("click_issue_profile_subscribe"))
    assertEquals("event click_issue_purchase {$fields, promotion_type=free_trial, $rest}", event("click_issue_purchase"))
    // With a campaign argument, that id wins and the subscribe event shrinks to campaign, issue,
    // item type, publication and source screen.
    mpi.trackClickPurchase(1, 7, 2, "Gardens", dto, "yearly", PurchaseMode.SUBSCRIPTION, "CAMP", "shop")
    assertEquals("event click_issue_profile_subscribe {banner_campaign_id=CAMP, issue_id=1, item_type=subscription, publication_id=7, source_screen=shop}",
      event("click_issue_profile_subscribe"))
    await("Analytics", "event rec_buy_init {product_type=2, publication_id=7}")
    // A single-issue purchase with no DTO logs a buy event and a purchase event with item_type
    // single_issue. Its rec_buy_init event adds the issue id, unlike the subscription's.
    mpi.trackClickPurchase(2, 7, 1, "Gardens", null, "", PurchaseMode.SINGLE_ISSUE, sourceScreen = "shop")
    assertEquals("event click_issue_profile_buy {issue_id=2, publication_id=7}", event("click_issue_profile_buy"))
    assertEquals("event click_issue_purchase {issue_id=2, item_type=single_issue, publication_id=7, source_screen=shop}", event("click_issue_purchase"))
    await("Analytics", "event rec_buy_init {issue_id=2, product_type=1, publication_id=7}")
  }

  @Test
  fun profileTrackingSendsTheBuiltEventsAndRecommendationClicksOnlyForRecommendationLists() {
    // With this list name, the card click is tracked with its article id but sends no rec_click,
    // as the check for r2 below shows.
    mpi.trackClickIssueProfileCard(7, 1, "r2", 0, "Recommendation list", "shop", articleId = 4)
    assertEquals("event click_issue_profile_card {article_id=4, clicked_card_position=0, clicked_list_name=Recommendation list, issue_id=1, publication_id=7, source_screen=shop}",
      event("click_issue_profile_card"))
    mpi.trackClickIssueProfileCard(7, 1, "r1", 2, "Recommended items", "shop")
    // With this list name, a rec_click follows asynchronously with the recommendation id and a
    // fixed rec_type.
    await("Analytics", "event rec_click {publication_id=7, rec_type=A_ITEM_YMAL, recommendation_id=r1}")
    assertFalse(logs("Analytics").any { it.contains("recommendation_id=r2") })
    mpi.trackOpenIssueProfileEvent(1, 7, "Gardens", "shop")
    assertEquals("event open_issue_profile {issue_id=1, publication_id=7, publication_name=Gardens, source_screen=shop}", event("open_issue_profile"))
    // Opening the issue profile also sends rec_view asynchronously.
    await("Analytics", "event rec_view {publication_id=7}")
    mpi.trackOpenIssueMoreInfoEvent(1, 7)
    mpi.trackOnOpenCategoryClick("1", "7")
    mpi.trackOpenTocListClickEvent(1, 7)
    mpi.trackClickCheckout(7, 1, "Gardens")
    mpi.trackStartPurchase()
    // rec_show lists the publication ids of all items, joined by commas.
    mpi.trackShowRecommendActionEventYusp(listOf(RecommendationItem(7, 1), RecommendationItem(8, 2)))
    assertEquals("event click_issue_detail_more {issue_id=1, publication_id=7}", event("click_issue_detail_more"))
    assertEquals("event click_issue_category {issue_id=1, publication_id=7}", event("click_issue_category"))
    assertEquals("event click_issue_profile_view_all {issue_id=1, list_type=articles, publication_id=7}", event("click_issue_profile_view_all"))
    assertEquals("event click_issue_add_library {issue_id=1, publication_id=7, publication_name=Gardens}", event("click_issue_add_library"))
    // trackStartPurchase logs its event with no fields.
    assertTrue("event ClickStartPurchase {}" in logs("Analytics"))
    await("Analytics", "event rec_show {publication_ids=7,8, rec_type=A_ITEM_YMAL}")
  }
}
