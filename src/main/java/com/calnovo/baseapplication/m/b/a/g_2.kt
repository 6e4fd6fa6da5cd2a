package com.calnovo.baseapplication.m.b.a

import com.calnovo.baseapplication.c.a.i.c as CalnovoBaseRecyclerItem

/** IssueEntity: an issue card. */
data class g_2(
  override val issueId: Int,
  override val publicationId: Int,
  val issueName: String,
  val publicationName: String,
  val categoryId: Int,
  val cover: String?
) : CalnovoBaseRecyclerItem()
