/*
 * Stacks a title, a "view all" link and a horizontal list vertically, and fills them from one row
 * in bind. The layout is inflated into the view itself in init, so the three child views are found
 * once and reused across binds.
 */
package com.calnovo.baseapplication.home.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pastel.journal.R
import com.calnovo.baseapplication.c.a.i.BaseListEntity

/** A row title with its "view all" link over a horizontal list. */
class BaseTitledRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  LinearLayout(context, attrs) {

  interface ViewAllClickListener {
    fun onViewAllClicked(code: String, listTitle: String, listType: String, headerListPosition: Int)
  }

  private val title: TextView
  private val viewAll: TextView
  private val list: RecyclerView

  init {
    orientation = VERTICAL
    View.inflate(context, R.layout.view_base_titled_recycler, this)
    title = findViewById(R.id.titled_recycler_title)
    viewAll = findViewById(R.id.titled_recycler_view_all)
    list = findViewById(R.id.titled_recycler_list)
    // Horizontal and not reversed.
    list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
  }

  /** No [viewAllListener]: no "view all" link. */
  fun bind(row: BaseListEntity, position: Int, adapter: RecyclerView.Adapter<*>, viewAllListener: ViewAllClickListener?) {
    title.text = row.title
    // An empty title hides the title view rather than leaving a blank line.
    title.visibility = if (row.title.isEmpty()) GONE else VISIBLE
    viewAll.visibility = if (viewAllListener == null) GONE else VISIBLE
    // The listener is set even when viewAllListener is null. In that case the safe call makes a
    // click do nothing, and the link is hidden anyway.
    viewAll.setOnClickListener { viewAllListener?.onViewAllClicked(row.code, row.title, row.type, position) }
    // Each bind replaces the list's adapter, so a reused view shows only the latest row's items.
    list.adapter = adapter
  }
}
