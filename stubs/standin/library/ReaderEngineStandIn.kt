// Stand-in for the reader SDK's engine: logs each request; its library holds the issues this reader opened or downloaded,
// their details come from the backend, per-issue state is kept in memory.
package standin.library

import android.util.Log
import com.calnovo.baseapplication.c.a.j.LibraryIssue
import com.calnovo.baseapplication.c.a.j.ReaderEngine
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo
import com.calnovo.services.model.response.IssueItemDto

class ReaderEngineStandIn(private val catalogue: suspend () -> List<IssueItemDto>) : ReaderEngine {
  private val got = mutableSetOf<Int>()
  private var issues: List<IssueItemDto>? = null
  private val downloaded = mutableSetOf<Int>()
  private val archived = mutableSetOf<Int>()
  private val bookmarked = mutableSetOf<Int>()

  private fun record(request: String) {
    Log.i("Reader", request)
  }

  /** Syncs first when an issue was got since the last sync. */
  override suspend fun getIssues(): List<LibraryIssue> = if (synchronized(this) { issues } == null) sync() else state()

  override suspend fun sync(): List<LibraryIssue> {
    record("sync")
    val list = catalogue()
    synchronized(this) { issues = list.filter { it.issueId in got } }
    return state()
  }

  private fun state() = synchronized(this) {
    issues.orEmpty().map { LibraryIssue(it, it.issueId in downloaded, it.issueId in archived, it.issueId in bookmarked) }
  }

  override fun openIssue(issueId: Int) {
    record("openIssue $issueId")
    get(issueId)
  }

  private fun get(issueId: Int) = synchronized(this) { if (got.add(issueId)) issues = null }

  override fun openArticle(issueId: Int, articleId: Int, paywallInfo: MeteredPaywallInfo?) =
    record("openArticle $issueId $articleId paywall=${paywallInfo?.title}")

  /**
   * Marks the issue downloaded at once with nothing fetched, where a real reader engine transfers
   * the issue's files first.
   */
  override fun download(issueId: Int) {
    record("download $issueId")
    get(issueId)
    synchronized(this) { downloaded += issueId }
  }

  override fun cancelDownload(issueId: Int) = record("cancelDownload $issueId")

  override fun delete(issueId: Int) {
    record("delete $issueId")
    synchronized(this) { downloaded -= issueId; bookmarked -= issueId }
  }

  override fun setArchived(issueId: Int, archived: Boolean) {
    record(if (archived) "archive $issueId" else "unarchive $issueId")
    synchronized(this) { if (archived) this.archived += issueId else this.archived -= issueId }
  }
}
