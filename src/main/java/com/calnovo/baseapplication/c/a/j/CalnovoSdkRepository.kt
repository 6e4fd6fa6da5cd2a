package com.calnovo.baseapplication.c.a.j

import com.calnovo.baseapplication.library.presentation.view.m.LibraryTab
import com.calnovo.sdk.domain.model.external.MeteredPaywallInfo

class CalnovoSdkRepository(private val engine: ReaderEngine) {

  suspend fun openReader(issueId: Int) = engine.openIssue(issueId)

  suspend fun openArticle(issueId: Int, articleId: Int, paywallInfo: MeteredPaywallInfo?) =
    engine.openArticle(issueId, articleId, paywallInfo)

  fun cancelDownload(issueId: Int) = engine.cancelDownload(issueId)

  /** Issues: all not archived; Downloaded: on the device, archived or not; Archived; Bookmarks: with bookmarks. */
  suspend fun getLibraryIssues(tab: LibraryTab): List<LibraryIssue> = engine.getIssues().filter {
    when (tab) {
      LibraryTab.ISSUES -> !it.archived
      LibraryTab.DOWNLOADED -> it.downloaded
      LibraryTab.ARCHIVED -> it.archived
      LibraryTab.BOOKMARKS -> it.bookmarked
    }
  }

  fun download(issueIds: Collection<Int>) = issueIds.forEach { engine.download(it) }

  fun delete(issueIds: Collection<Int>) = issueIds.forEach { engine.delete(it) }

  fun archive(issueIds: Collection<Int>) = issueIds.forEach { engine.setArchived(it, true) }

  fun unarchive(issueIds: Collection<Int>) = issueIds.forEach { engine.setArchived(it, false) }

  /** Reloads the library from the newsstand; returns how many issues it holds. */
  suspend fun syncLibrary(): Int = engine.sync().size
}
