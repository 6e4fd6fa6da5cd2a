package com.calnovo.baseapplication.m.a.r

/** The table of contents of a publication: its latest articles. */
data class IssueTocList(val publicationId: Int, val items: List<Item>) {
  data class Item(val articleId: Int, val issueId: Int, val title: String, val subtitle: String?)
}
