/*
 * Suspending calls to the newsstand backend that return the response DTOs NewsstandsApiConverter
 * maps to entities. Most calls are scoped by a newsstand id, but getRecommendations is keyed by a
 * publication id and a scenario string instead.
 */
package f.k.j

import com.calnovo.services.model.response.CategoryDto
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.IssueTocDto
import com.calnovo.services.model.response.StoryDto
import com.calnovo.services.model.response.StorefrontRowDto
import com.calnovo.services.model.response.SubscriptionDto

/** The newsstand backend API. Pages start at 1. */
interface NewsstandsService {
  suspend fun getStorefront(newsstandId: Int): List<StorefrontRowDto>
  suspend fun getStory(newsstandId: Int, articleId: Int): StoryDto
  suspend fun getCategories(newsstandId: Int): List<CategoryDto>
  suspend fun getListIssues(newsstandId: Int, listCode: String?, categoryId: Int?, page: Int, limit: Int): List<IssueItemDto>
  suspend fun search(newsstandId: Int, query: String, page: Int, limit: Int): List<IssueItemDto>
  suspend fun getIssueToc(newsstandId: Int, publicationId: Int, limit: Int): IssueTocDto
  /**
   * Argument order differs here: limit comes before page, unlike getListIssues and search.
   */
  suspend fun getRecommendations(publicationId: Int, limit: Int, page: Int, scenario: String): List<IssueItemDto>
  suspend fun getSubscriptionOffers(newsstandId: Int): List<SubscriptionDto>
  suspend fun getIssues(newsstandId: Int): List<IssueItemDto>
}
