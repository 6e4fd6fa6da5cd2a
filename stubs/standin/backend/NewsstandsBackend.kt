// Stand-in for the newsstand backend server: answers the NewsstandsService API from stubs/resources/catalogue.json.
package standin.backend

import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.response.BannerDto
import com.calnovo.services.model.response.CategoryDto
import com.calnovo.services.model.response.IssueItemDto
import com.calnovo.services.model.response.IssueTocDto
import com.calnovo.services.model.response.StoryDto
import com.calnovo.services.model.response.StorefrontRowDto
import com.calnovo.services.model.response.SubscriptionDto
import f.k.j.NewsstandsService
import org.json.JSONArray
import org.json.JSONObject

class NewsstandsBackend : NewsstandsService {
  private val data = JSONObject(javaClass.getResource("/catalogue.json")!!.readText())
  private val publications = data.getJSONArray("publications").objects().associateBy { it.getInt("id") }
  private val issues = data.getJSONArray("issues").objects().map { o ->
    val p = publications.getValue(o.getInt("publicationId"))
    val id = o.getInt("id")
    IssueItemDto(id, p.getInt("id"), o.getString("name"), p.getString("name"), p.getInt("categoryId"),
        "https://covers.pasteljournal.example/$id.jpg")
  }
  private val articles = data.getJSONArray("articles").objects().map { o ->
    val issue = issue(o.getInt("issueId"))
    StoryDto(o.getInt("id"), issue.issueId, issue.publicationId, o.getString("title"), o.str("subtitle"))
  }

  private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }
  private fun JSONObject.ints(name: String) = optJSONArray(name)?.let { a -> (0 until a.length()).map { a.getInt(it) } }.orEmpty()
  private fun JSONObject.str(name: String): String? = if (has(name)) getString(name) else null
  private fun <T> List<T>.page(page: Int, limit: Int) = drop((page - 1) * limit).take(limit)
  private fun issue(id: Int) = issues.first { it.issueId == id }
  private fun newsstandIssues(newsstandId: Int) =
      issues.filter { newsstandId in publications.getValue(it.publicationId).ints("newsstands") }
  private fun rows(newsstandId: Int) = data.getJSONObject("storefronts").optJSONArray("$newsstandId")?.objects().orEmpty()
  private fun recommend(publicationId: Int): List<IssueItemDto> {
    val categoryId = publications[publicationId]?.getInt("categoryId") ?: return emptyList()
    return issues.filter { it.categoryId == categoryId && it.publicationId != publicationId }
  }

  override suspend fun getStorefront(newsstandId: Int): List<StorefrontRowDto> {
    BackendFailures.check()
    return rows(newsstandId).map { row ->
      val banners = row.optJSONArray("banners")?.objects().orEmpty().map {
        BannerDto(it.getInt("id"), it.getString("kind"), it.getString("title"), it.str("target"), it.str("campaign"),
            it.str("screen"), if (it.has("issueId")) issue(it.getInt("issueId")) else null, it.str("condition"))
      }
      val rowIssues = if (row.has("publicationId")) recommend(row.getInt("publicationId")) else row.ints("issues").map(::issue)
      StorefrontRowDto(row.getString("code"), row.getString("title"), row.getString("type"), rowIssues.take(ROW_SIZE),
          row.ints("articles").map { id -> articles.first { it.id == id } }, banners)
    }
  }

  override suspend fun getStory(newsstandId: Int, articleId: Int): StoryDto {
    BackendFailures.check()
    return articles.firstOrNull { it.id == articleId } ?: throw CalnovoErrorType.ApiError("404", "Article not found")
  }

  override suspend fun getCategories(newsstandId: Int): List<CategoryDto> {
    BackendFailures.check()
    val used = newsstandIssues(newsstandId).map { it.categoryId }.toSet()
    return data.getJSONArray("categories").objects().filter { it.getInt("id") in used }
        .map { CategoryDto(it.getInt("id"), it.getString("name")) }
  }

  /** A storefront list by its code, a category's issues, or else all issues of the newsstand. */
  override suspend fun getListIssues(newsstandId: Int, listCode: String?, categoryId: Int?, page: Int, limit: Int): List<IssueItemDto> {
    BackendFailures.check()
    val list = when {
      listCode != null -> rows(newsstandId).firstOrNull { it.getString("code") == listCode }?.let { row ->
        if (row.has("publicationId")) recommend(row.getInt("publicationId")) else row.ints("issues").map(::issue)
      }.orEmpty()
      categoryId != null -> newsstandIssues(newsstandId).filter { it.categoryId == categoryId }
      else -> newsstandIssues(newsstandId)
    }
    return list.page(page, limit)
  }

  override suspend fun search(newsstandId: Int, query: String, page: Int, limit: Int): List<IssueItemDto> {
    BackendFailures.check()
    return newsstandIssues(newsstandId).filter {
      it.issueName.contains(query, ignoreCase = true) || it.publicationName.contains(query, ignoreCase = true)
    }.page(page, limit)
  }

  override suspend fun getIssueToc(newsstandId: Int, publicationId: Int, limit: Int): IssueTocDto {
    BackendFailures.check()
    return IssueTocDto(publicationId, articles.filter { it.publicationId == publicationId }.take(limit))
  }

  override suspend fun getRecommendations(publicationId: Int, limit: Int, page: Int, scenario: String): List<IssueItemDto> {
    BackendFailures.check()
    return recommend(publicationId).page(page, limit)
  }

  override suspend fun getSubscriptionOffers(newsstandId: Int): List<SubscriptionDto> {
    BackendFailures.check()
    return data.getJSONArray("offers").objects().filter { it.getInt("newsstandId") == newsstandId }.map {
      SubscriptionDto(
          SubscriptionDto.Product(it.getString("sku"), it.getString("name"), it.getInt("type"),
              if (it.has("credits")) it.getInt("credits") else null),
          listOf(SubscriptionDto.Price(it.getString("price"), it.getString("frequency"),
              it.str("campaign")?.let { code -> SubscriptionDto.Coupon(code) })),
          it.str("promotion")?.let { PromotionType.valueOf(it) })
    }
  }

  override suspend fun getIssues(newsstandId: Int): List<IssueItemDto> {
    BackendFailures.check()
    return newsstandIssues(newsstandId)
  }

  private companion object {
    const val ROW_SIZE = 6
  }
}
