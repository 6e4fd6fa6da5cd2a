/*
 * Passes recommendation requests to NewsstandsService and turns each track call into an analytics
 * event with string parameters, built by feedback.
 */
package com.calnovo.baseapplication.m.a

import com.calnovo.services.model.response.IssueItemDto
import f.k.a.b.a.Analytics
import f.k.c.i.d.ConfigurationRepository
import f.k.j.NewsstandsService

/** Recommended issues, and the feedback events the recommendation engine learns from. */
interface RecommendationsInteractor {
  val areRecommendationsEnabled: Boolean
  /**
   * May return null, so callers must handle that case.
   */
  suspend fun getRecommendations(publicationId: Int, limit: Int, page: Int, scenario: String): List<IssueItemDto>?
  fun trackShowRecommendActionEvent(recType: String, publicationIds: List<Int>)
  fun trackBuyInitEvent(publicationId: Int, issueId: Int?, productType: Int)
  fun trackReadEvent(publicationId: Int, issueId: Int)
  fun trackRecClickEvent(publicationId: Int, recommendationId: String?, recType: String)
  fun trackViewEvent(publicationId: Int)
}

class RecommendationsInteractorImpl(
  private val newsstandsService: NewsstandsService,
  private val configurationRepository: ConfigurationRepository
) : RecommendationsInteractor {
  /**
   * Read from configuration on every access, not cached.
   */
  override val areRecommendationsEnabled get() = configurationRepository.areRecommendationsEnabled()

  override suspend fun getRecommendations(publicationId: Int, limit: Int, page: Int, scenario: String) =
    newsstandsService.getRecommendations(publicationId, limit, page, scenario)

  /**
   * Publication ids are joined with commas: [3, 7] becomes "3,7".
   */
  override fun trackShowRecommendActionEvent(recType: String, publicationIds: List<Int>) =
    feedback("rec_show", "rec_type" to recType, "publication_ids" to publicationIds.joinToString(","))

  /**
   * A null issueId drops issue_id: trackBuyInitEvent(12, null, 2) sends rec_buy_init with only
   * publication_id "12" and product_type "2".
   */
  override fun trackBuyInitEvent(publicationId: Int, issueId: Int?, productType: Int) =
    feedback("rec_buy_init", "publication_id" to "$publicationId", "issue_id" to issueId?.toString(), "product_type" to "$productType")

  override fun trackReadEvent(publicationId: Int, issueId: Int) =
    feedback("rec_read", "publication_id" to "$publicationId", "issue_id" to "$issueId")

  override fun trackRecClickEvent(publicationId: Int, recommendationId: String?, recType: String) =
    feedback("rec_click", "publication_id" to "$publicationId", "recommendation_id" to recommendationId, "rec_type" to recType)

  override fun trackViewEvent(publicationId: Int) = feedback("rec_view", "publication_id" to "$publicationId")

  /**
   * Parameters whose value is null are left out of the map rather than sent as null.
   */
  private fun feedback(name: String, vararg params: Pair<String, String?>) =
    Analytics.logEvent(name, params.mapNotNull { (k, v) -> v?.let { k to it } }.toMap())
}
