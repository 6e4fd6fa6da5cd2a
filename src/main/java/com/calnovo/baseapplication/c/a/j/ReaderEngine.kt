package com.calnovo.baseapplication.c.a.j

import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo
import com.calnovo.services.model.response.IssueItemDto

/** The reader engine as the app sees it: the issues on this device and what it does with them. */
interface ReaderEngine {
  suspend fun getIssues(): List<LibraryIssue>
  suspend fun sync(): List<LibraryIssue>
  fun openIssue(issueId: Int)
  fun openArticle(issueId: Int, articleId: Int, paywallInfo: MeteredPaywallInfo?)
  fun download(issueId: Int)
  fun cancelDownload(issueId: Int)
  fun delete(issueId: Int)
  fun setArchived(issueId: Int, archived: Boolean)
}

data class LibraryIssue(
  val issue: IssueItemDto,
  val downloaded: Boolean,
  val archived: Boolean,
  val bookmarked: Boolean
)
