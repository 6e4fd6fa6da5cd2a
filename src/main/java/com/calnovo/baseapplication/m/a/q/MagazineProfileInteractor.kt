/*
 * Declares the issue-profile operations a screen can call: opening the reader or an article,
 * loading the table of contents and recommendations, sharing, cancelling downloads and reporting
 * analytics events. The suspending members do SDK or network work and must be called from a
 * coroutine, while the tracking members are plain calls.
 */
package com.calnovo.baseapplication.m.a.q

import com.calnovo.baseapplication.m.a.r.IssueTocList
import com.calnovo.baseapplication.m.b.a.RecommendationItem
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.SubscriptionDto

interface MagazineProfileInteractor {
    suspend fun openReader(
        issueId: Int,
        publicationId: Int,
        isCheckout: Boolean = false
    )
    suspend fun openArticle(issueId: Int, articleId: Int, title: String? = null, subtitle: String? = null)
    /**
     * Null means the newsstand feature is switched off in the shown implementation, which is not
     * the same as an empty table of contents.
     */
    suspend fun getIssueTocInformationList(publicationId: Int): IssueTocList?
    fun shouldHandleGooglePurchase(): Boolean
    fun cancelDownload(issueId: Int)
    suspend fun getRecommendations(
        publicationId: Int
    ): List<IssueItemDto>?
    fun shareMagazine(
        issueId: Int,
        issueName: String,
        publicationId: Int,
        publicationName: String
    )
    fun trackStartPurchase()
    fun trackClickCheckout(publicationId: Int, issueId: Int, publicationName: String)
    /**
     * purchaseMode decides which events are sent. dto, frequency and campaignId are used only for
     * subscriptions.
     */
    fun trackClickPurchase(
        issueId: Int,
        publicationId: Int,
        productType: Int,
        publicationName: String,
        dto: SubscriptionDto?,
        frequency: String,
        purchaseMode: PurchaseMode,
        campaignId: String? = null,
        sourceScreen: String
    )
    fun trackOpenIssueProfileEvent(
        issueId: Int,
        publicationId: Int,
        publicationName: String,
        sourceScreen: String
    )
    fun trackOpenIssueMoreInfoEvent(issueId: Int, publicationId: Int)
    fun trackOnOpenCategoryClick(issueId: String, publicationId: String)
    fun trackOpenTocListClickEvent(issueId: Int, publicationId: Int)
    fun trackShowRecommendActionEventYusp(recommendations: List<RecommendationItem>)
    fun trackClickIssueProfileCard(
        publicationId: Int,
        issueId: Int,
        recommendationId: String?,
        position: Int,
        listName: String,
        sourceScreen: String,
        articleId: Int? = null
    )
}
