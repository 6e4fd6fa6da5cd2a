package com.calnovo.baseapplication.c.b.a

import android.view.View
import com.calnovo.baseapplication.c.a.i.CalnovoBaseRecyclerItem

/** Holder of the list click contract. */
abstract class RecyclerItemClickContract {
  /** A card of a storefront list was clicked. */
  interface RecyclerItemClickListener {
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
