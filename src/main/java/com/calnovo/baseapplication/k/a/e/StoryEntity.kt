package com.calnovo.baseapplication.k.a.e

import com.calnovo.baseapplication.c.a.i.CalnovoBaseRecyclerItem

/** An article card. */
data class StoryEntity(
  val id: Int,
  override val issueId: Int,
  override val publicationId: Int,
  val title: String,
  val subtitle: String?
) : CalnovoBaseRecyclerItem()
