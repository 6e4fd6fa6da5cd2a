/*
 * Lists the library pages in pager order; each holds its tab title's string resource.
 */
package com.calnovo.baseapplication.library.presentation.view.m

import com.pastel.journal.R

enum class LibraryTab(val titleRes: Int) {
  ISSUES(R.string.library_tab_issues),
  DOWNLOADED(R.string.library_tab_downloaded),
  ARCHIVED(R.string.library_tab_archived),
  BOOKMARKS(R.string.library_tab_bookmarks)
}
