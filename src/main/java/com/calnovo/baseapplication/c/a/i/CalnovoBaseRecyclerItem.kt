package com.calnovo.baseapplication.c.a.i

import java.io.Serializable

/** A card of a storefront list. */
abstract class CalnovoBaseRecyclerItem : Serializable {
  abstract val publicationId: Int
  abstract val issueId: Int
}
