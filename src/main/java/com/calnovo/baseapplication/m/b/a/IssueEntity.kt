package com.calnovo.baseapplication.m.b.a

import com.calnovo.baseapplication.c.a.i.CalnovoBaseRecyclerItem

/** An issue card. */
data class IssueEntity(
  override val issueId: Int,
  override val publicationId: Int,
  val issueName: String,
  val publicationName: String,
  val categoryId: Int,
  val cover: String?
) : CalnovoBaseRecyclerItem()
