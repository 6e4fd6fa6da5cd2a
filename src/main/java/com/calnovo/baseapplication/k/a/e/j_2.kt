package com.calnovo.baseapplication.k.a.e

import com.calnovo.baseapplication.c.a.i.c as CalnovoBaseRecyclerItem

/** StoryEntity: an article card. */
data class j_2(
  val id: Int,
  override val issueId: Int,
  override val publicationId: Int,
  val title: String,
  val subtitle: String?
) : CalnovoBaseRecyclerItem()
