package com.calnovo.baseapplication.c.a.i

import java.io.Serializable

/** CalnovoBaseRecyclerItem: a card of a storefront list. */
abstract class c : Serializable {
  abstract val publicationId: Int
  abstract val issueId: Int
}
