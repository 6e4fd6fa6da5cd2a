package com.calnovo.baseapplication.c.b.a

import android.view.View
import com.calnovo.baseapplication.c.a.i.c as CalnovoBaseRecyclerItem

/** Holder of the list click contract. */
abstract class d_2 {
  /** RecyclerItemClickListener: a card of a storefront list was clicked. */
  interface a {
    fun onClickRecyclerItem(
        view: View,
        calnovoBaseRecyclerItem: CalnovoBaseRecyclerItem,
        listCode: String,
        position: Int,
        listType: String,
        listTitle: String
    )
  }
}
