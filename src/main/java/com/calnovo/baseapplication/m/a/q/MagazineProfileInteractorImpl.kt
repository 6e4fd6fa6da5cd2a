/*
 * Carries out the magazine profile actions by combining configuration checks, the SDK repository,
 * the newsstand service and two analytics channels. Opening an issue or article first calls the
 * SDK, then records analytics, and finally asks for a review. The data loaders return null when
 * configuration or the recommendations interactor has the feature switched off. The tracking
 * methods build SparseArray maps keyed by string resource ids and send them to the analytics
 * repository. Events meant for the recommendations interactor are handed to Launcher with the
 * injected dispatchers. No state is kept between calls beyond the injected collaborators.
 */
package com.calnovo.baseapplication.m.a.q

import android.util.SparseArray
import com.pastel.journal.R
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.c.a.j.CalnovoSdkRepository
import com.calnovo.baseapplication.m.a.RecommendationsInteractor
import com.calnovo.baseapplication.m.a.r.IssueTocList
import com.calnovo.baseapplication.m.a.u.c.IssueTocMapper
import com.calnovo.baseapplication.m.b.a.RecommendationItem
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.SubscriptionDto
import f.k.c.i.d.ConfigurationRepository
import f.k.c.i.d.d.ResourcesRepository
import f.k.d.c.a.CoroutineDispatchers
import f.k.d.c.a.Launcher
import f.k.d.c.b.StringUtils
import f.k.a.b.a.Analytics
import f.k.e.c.NewsstandsDatabaseRepository
import f.k.f.a.ReviewInteractor
import f.k.j.NewsstandsService
import f.k.k.d.a.SharingRepository
import f.k.k.e.IssueShareData
import com.calnovo.sdk.R as SdkR

/**
 * Every collaborator is injected through the constructor, and the class has no mutable fields of
 * its own.
 */
class MagazineProfileInteractorImpl constructor(
    private val configurationRepository: ConfigurationRepository,
    private val recommendationsInteractor: RecommendationsInteractor,
    private val calnovoSdkRepository: CalnovoSdkRepository,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val resourcesRepository: ResourcesRepository,
    private val sharingRepository: SharingRepository,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandsService: NewsstandsService,
    private val reviewInteractor: ReviewInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) :
    MagazineProfileInteractor {

    /**
     * The reader is opened before any tracking, so if this suspending call throws, the analytics
     * events and the review request are skipped.
     */
    override suspend fun openReader(issueId: Int, publicationId: Int, isCheckout: Boolean) {
        calnovoSdkRepository.openReader(issueId)
        // publicationId is turned into text here because the open-issue event stores every
        // parameter as a string.
        trackOpenIssueClickEvent(issueId, publicationId.toString(), isCheckout)
        trackReadEventYusp(issueId, publicationId)
        reviewInteractor.requestReview()
    }

    override suspend fun openArticle(
        issueId: Int,
        articleId: Int,
        title: String?,
        subtitle: String?
    ) {
        // A paywall description is built only when metered paywall is on; otherwise the SDK
        // receives null. A null or empty title falls back to the meteredpaywall_cta string, so a
        // title of "" sends that resource text. The subtitle is passed through unchanged, even
        // when it is null.
        val paywallInfo = if (configurationRepository.isMeteredPaywallEnabled()) {
            MeteredPaywallInfo(
                title = title.takeIf { it.isNullOrEmpty().not() }
                    ?: resourcesRepository.getString(R.string.meteredpaywall_cta),
                articleStartText = subtitle
            )
        } else {
            null
        }
        calnovoSdkRepository.openArticle(issueId, articleId, paywallInfo = paywallInfo)
        // This line is reached only if openArticle returns without throwing, as in openReader.
        reviewInteractor.requestReview()
    }

    override suspend fun getIssueTocInformationList(publicationId: Int): IssueTocList? {
        // Null here means the newsstand is switched off, and nothing is fetched.
        if (!configurationRepository.isNewsstandEnabled()) return null

        // The current newsstand is read from the local database, and its id scopes the service
        // request. The request passes a limit of 10, and the mapper turns the response into an
        // IssueTocList.
        val newsstandId = newsstandsDatabaseRepository.getCurrentNewsstand().id
        return IssueTocMapper.transformToIssueTocList(
            newsstandsService.getIssueToc(
                newsstandId, publicationId = publicationId, limit = 10
            )
        )
    }

    override suspend fun getRecommendations(publicationId: Int): List<IssueItemDto>? {
        // Returns null when recommendations are off. The literal arguments are passed as they
        // stand, and the same "A_ITEM_YMAL" type string is also used by the show and click
        // tracking below.
        if (!recommendationsInteractor.areRecommendationsEnabled) return null

        return recommendationsInteractor.getRecommendations(
            publicationId,
            25,
            1,
            "A_ITEM_YMAL"
        )
    }

    override fun shouldHandleGooglePurchase() =
        configurationRepository.handlesGooglePurchase()

    override fun cancelDownload(issueId: Int) {
        // The suspending cancel is handed to Launcher with the injected dispatchers, which lets
        // this non-suspending method start it.
        Launcher.launch(
            launch = { calnovoSdkRepository.cancelDownload(issueId) },
            dispatcher = coroutineDispatchers
        )
    }

    override fun shareMagazine(
        issueId: Int,
        issueName: String,
        publicationId: Int,
        publicationName: String
    ) {
        // Sharing is skipped with no feedback when configuration turns it off; nothing is returned
        // to the caller in either case.
        if (configurationRepository.isSharingEnabled()) {
            sharingRepository.shareIssue(
                IssueShareData(
                    issueId = issueId,
                    issueName = issueName,
                    publicationId = publicationId,
                    publicationName = publicationName
                )
            )
        }
    }

    override fun trackClickCheckout(
        publicationId: Int,
        issueId: Int,
        publicationName: String
    ) {
        // Parameters are keyed by string resource ids rather than text. The publication name uses
        // the SDK resource set, and the ids use this app's set.
        val toTrack = SparseArray<String>().apply {
            put(R.string.an_param_publication_id, publicationId.toString())
            put(R.string.an_param_issue_id, issueId.toString())
            put(SdkR.string.an_param_publication_name, publicationName)
        }
        // Although the method is named for checkout, the click is reported as an add-to-library
        // click.
        calnovoAnalyticsRepository.trackAddToLibraryClick(
            R.string.an_click_issue_add_library, toTrack
        )
    }

    override fun trackClickPurchase(
        issueId: Int,
        publicationId: Int,
        productType: Int,
        publicationName: String,
        dto: SubscriptionDto?,
        frequency: String,
        purchaseMode: PurchaseMode,
        campaignId: String?,
        sourceScreen: String
    ) {
        // Only SINGLE_ISSUE and SUBSCRIPTION produce events; any other PurchaseMode sends nothing.
        // dto, frequency and campaignId reach only the subscription branch.
        when (purchaseMode) {
            PurchaseMode.SINGLE_ISSUE -> trackOnClickSingleIssueEvents(
                issueId, publicationId, productType, sourceScreen
            )
            PurchaseMode.SUBSCRIPTION -> trackOnClickSubscriptionEvents(
                issueId, publicationId, productType, dto, campaignId, frequency, sourceScreen
            )
            else -> Unit
        }
    }

    override fun trackOpenIssueProfileEvent(
        issueId: Int,
        publicationId: Int,
        publicationName: String,
        sourceScreen: String
    ) {
        // Unlike the other trackers, this event uses string keys resolved through resources and is
        // sent through Analytics rather than the analytics repository.
        val parameters = HashMap<String, String>().apply {
            put(
                resourcesRepository.getString(R.string.an_param_publication_id),
                publicationId.toString()
            )
            put(
                resourcesRepository.getString(SdkR.string.an_param_publication_name),
                publicationName
            )
            put(
                resourcesRepository.getString(R.string.an_param_issue_id),
                issueId.toString()
            )
            put(
                resourcesRepository.getString(SdkR.string.an_param_source_screen),
                sourceScreen
            )
        }
        Analytics.logEvent(
            resourcesRepository.getString(R.string.an_event_open_issue_profile), parameters
        )
        // A view of the publication is also reported to the recommendations interactor, through
        // Launcher.
        trackViewEventYusp(publicationId)
    }

    override fun trackOpenIssueMoreInfoEvent(issueId: Int, publicationId: Int) {
        val toTrack = SparseArray<String>().apply {
            put(R.string.an_param_publication_id, publicationId.toString())
            put(R.string.an_param_issue_id, issueId.toString())
        }
        calnovoAnalyticsRepository.trackClick(
            R.string.an_click_issue_detail_more, toTrack
        )
    }

    override fun trackOnOpenCategoryClick(issueId: String, publicationId: String) {
        val toTrack = SparseArray<String>().apply {
            // Here the ids arrive as strings and are stored unchanged, with no conversion.
            put(R.string.an_param_issue_id, issueId)
            put(R.string.an_param_publication_id, publicationId)
        }
        calnovoAnalyticsRepository.trackClick(
            R.string.an_click_issue_category, toTrack
        )
    }

    override fun trackOpenTocListClickEvent(issueId: Int, publicationId: Int) {
        val toTrack = SparseArray<String>().apply {
            put(R.string.an_param_publication_id, publicationId.toString())
            put(R.string.an_param_issue_id, issueId.toString())
            // The list-type value is text read from the analytics repository, and it is always the
            // articles value.
            put(R.string.an_param_list_type, calnovoAnalyticsRepository
                .getString(R.string.an_value_issue_profile_list_type_articles))
        }
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_view_all, toTrack)
    }

    override fun trackClickIssueProfileCard(
        publicationId: Int,
        issueId: Int,
        recommendationId: String?,
        position: Int,
        listName: String,
        sourceScreen: String,
        articleId: Int?
    ) {
        val toTrack = SparseArray<String>().apply {
            put(R.string.an_param_publication_id, publicationId.toString())
            put(R.string.an_param_issue_id, issueId.toString())
            // The article id is added only when it is non-null. For issue cards the key is left
            // out entirely rather than set to an empty value.
            articleId?.let {
                put(R.string.zsdk_an_param_article_id, it.toString())
            }
            put(R.string.an_param_clicked_card_position, position.toString())
            put(R.string.an_param_clicked_list_name, listName)
            put(SdkR.string.an_param_source_screen, sourceScreen)
        }
        calnovoAnalyticsRepository.trackClick(
            R.string.an_click_issue_profile_card, toTrack
        )

        // The match is case-sensitive. "Recommended for you" and "More recommendations" trigger
        // the extra click event, while "RECOMMENDED" or "Latest issues" do not. recommendationId
        // may be null and is forwarded as it is.
        if (listName.contains("Recommended")
            || listName.contains("recommendation")
        ) {
            trackRecClickEventYusp(publicationId, recommendationId)
        }
    }

    override fun trackStartPurchase() {
        // The event name is a literal string here, unlike the resource ids used by the other
        // trackers.
        calnovoAnalyticsRepository.trackEvent("ClickStartPurchase")
    }

    override fun trackShowRecommendActionEventYusp(recommendations: List<RecommendationItem>) {
        Launcher.launch(
            launch = {
                recommendationsInteractor.trackShowRecommendActionEvent(
                    "A_ITEM_YMAL",
                    recommendations.map { it.publicationId }
                )
            },
            dispatcher = coroutineDispatchers
        )
    }

    /**
     * issueId is nullable because subscription purchases report the buy start without an issue.
     */
    private fun trackBuyInitEventYusp(publicationId: Int, issueId: Int?, productType: Int) {
        Launcher.launch(
            launch = {
                recommendationsInteractor.trackBuyInitEvent(
                    publicationId = publicationId,
                    issueId = issueId,
                    productType = productType
                )
            },
            dispatcher = coroutineDispatchers
        )
    }

    private fun trackReadEventYusp(issueId: Int, publicationId: Int) {
        Launcher.launch(
            launch = {
                recommendationsInteractor.trackReadEvent(
                    publicationId = publicationId,
                    issueId = issueId
                )
            },
            dispatcher = coroutineDispatchers
        )
    }

    private fun trackRecClickEventYusp(publicationId: Int, recommendationId: String?) {
        Launcher.launch(
            launch = {
                recommendationsInteractor.trackRecClickEvent(
                    publicationId = publicationId,
                    recommendationId = recommendationId,
                    recType = "A_ITEM_YMAL"
                )
            },
            dispatcher = coroutineDispatchers
        )
    }

    private fun trackViewEventYusp(publicationId: Int) {
        Launcher.launch(
            launch = { recommendationsInteractor.trackViewEvent(publicationId) },
            dispatcher = coroutineDispatchers
        )
    }

    private fun trackOnClickSubscriptionEvents(
        issueId: Int,
        publicationId: Int,
        productType: Int,
        subscriptionDto: SubscriptionDto?,
        campaignId: String?,
        renewalFrequency: String,
        sourceScreen: String
    ) {
        // Subscriptions pass null as the issue id, while single issues pass the real one.
        trackBuyInitEventYusp(publicationId, null, productType)

        val toTrack = SparseArray<String>().apply {
            put(R.string.an_param_issue_id, issueId.toString())
            put(R.string.an_param_publication_id, publicationId.toString())
            put(
                R.string.an_param_item_type,
                resourcesRepository.getString(R.string.an_param_item_type_subscription)
            )
            put(SdkR.string.an_param_source_screen, sourceScreen)

            // A non-empty campaignId takes precedence. Only when it is null or empty does the code
            // read the subscription: the first price's coupon code, if non-empty, becomes the
            // campaign id, and the name, type, renewal frequency and issue count are added. As a
            // result, when a banner campaign id is given, none of those subscription details are
            // sent.
            if (!StringUtils.isEmpty(campaignId)) {
                put(SdkR.string.an_param_banner_campaign_id, campaignId)
            } else {
                subscriptionDto?.let {
                    it.prices?.firstOrNull()?.couponDto?.apply {
                        if (!StringUtils.isEmpty(campaignCode)) {
                            put(
                                SdkR.string.an_param_banner_campaign_id,
                                campaignCode
                            )
                        }
                    }
                    put(SdkR.string.an_param_subscription_name, it.product.name)
                    // The type text is the enum name returned by SubscriptionType.getType. For
                    // example, product.type 3 is sent as "Time".
                    put(
                        R.string.an_param_subscription_type,
                        SubscriptionType.getType(it.product.type).name
                    )
                    put(
                        SdkR.string.an_param_renewal_frequency,
                        renewalFrequency
                    )
                    // A null credit count is reported as 1. For example, credits 12 gives "12" and
                    // null gives "1".
                    put(
                        SdkR.string.an_param_campaign_num_issues,
                        (it.product.credits ?: 1).toString()
                    )
                }
            }
            // The source screen is written again under the same key, so its value stays
            // sourceScreen.
            put(SdkR.string.an_param_source_screen, sourceScreen)
        }
        // This subscribe click is sent before any promotion type is added to the array.
        calnovoAnalyticsRepository.trackClick(
            R.string.an_click_issue_profile_subscribe, toTrack
        )
        // The promotion type is put into the same array after the subscribe click and before the
        // purchase click. Any other promotion type, or a null dto, adds nothing.
        subscriptionDto?.run {
            if (promotionType == PromotionType.FreeTrialOffer) {
                toTrack.put(
                    R.string.an_param_promotion_type,
                    calnovoAnalyticsRepository.getString(R.string.an_value_promotion_free_trial)
                )
            } else if (promotionType == PromotionType.SinglePaymentIntroductoryOffer) {
                toTrack.put(
                    R.string.an_param_promotion_type,
                    calnovoAnalyticsRepository.getString(R.string.an_value_promotion_single_payment)
                )
            } else if (promotionType == PromotionType.RecurrentPaymentIntroductoryOffer) {
                toTrack.put(
                    R.string.an_param_promotion_type,
                    calnovoAnalyticsRepository.getString(R.string.an_value_promotion_recurrent_payment)
                )
            }
        }
        // The purchase click reuses the array with every field set above, including the promotion
        // type when one was added.
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_purchase, toTrack)
    }

    private fun trackOnClickSingleIssueEvents(
        issueId: Int,
        publicationId: Int,
        productType: Int,
        sourceScreen: String
    ) {
        trackBuyInitEventYusp(publicationId, issueId, productType)

        // One array serves two events. The buy click gets only the issue and publication ids; the
        // source screen and item type are added afterwards, before the purchase click.
        val toTrackProfile = SparseArray<String>()
        toTrackProfile.put(R.string.an_param_issue_id, issueId.toString())
        toTrackProfile.put(R.string.an_param_publication_id, publicationId.toString())
        calnovoAnalyticsRepository.trackClick(
            R.string.an_click_issue_profile_buy, toTrackProfile
        )

        toTrackProfile.put(SdkR.string.an_param_source_screen, sourceScreen)
        toTrackProfile.put(
            R.string.an_param_item_type,
            resourcesRepository.getString(R.string.an_param_item_type_single_issue)
        )
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_purchase, toTrackProfile)
    }

    private fun trackOpenIssueClickEvent(
        issueId: Int,
        publicationId: String,
        isCheckout: Boolean
    ) {
        val paramsToSend = SparseArray<String>().apply {
            put(R.string.an_param_publication_id, publicationId)
            put(R.string.an_param_issue_id, issueId.toString())
            // isCheckout chooses between the checkout and entitlement access-type values, both
            // read as text from the analytics repository.
            put(
                R.string.an_param_access_type, if (isCheckout)
                    calnovoAnalyticsRepository.getString(R.string.an_value_access_type_checkout)
                else
                    calnovoAnalyticsRepository.getString(R.string.an_value_access_type_entitlement)
            )
        }
        calnovoAnalyticsRepository.trackClick(R.string.an_click_issue_profile_read, paramsToSend)
    }

    /**
     * Maps a product type id to the label that is sent as the subscription type.
     */
    internal enum class SubscriptionType {
        SingleIssue, Access, Time, Count
        ;

        companion object {
            /**
             * Only 2, 3 and 4 have their own values. Any other id, including 1, 0 or a negative
             * number, falls back to SingleIssue.
             */
            fun getType(id: Int): SubscriptionType {
                return when (id) {
                    2 -> Count
                    3 -> Time
                    4 -> Access
                    else -> SingleIssue
                }
            }
        }
    }
}
