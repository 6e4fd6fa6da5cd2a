/*
 * Binds any item type to the platform's two-line row: the lines function turns an item into a
 * title and an optional subtitle, and onClick, when given, receives the tapped item. Item lookup
 * and the loading footer come from DataLoadingAdapter.
 */
package com.calnovo.baseapplication.t.b.b.b.f

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.c.b.a.DataLoadingAdapter

/** Rows of a title and an optional subtitle, with the loading footer while the next page loads. */
class SearchRowsAdapter<T>(
  context: Context,
  data: List<T>,
  private val lines: (T) -> Pair<String, String?>,
  private val onClick: ((T) -> Unit)? = null
) : DataLoadingAdapter<T, SearchRowsAdapter.Holder>(context, data) {
  class Holder(view: View) : RecyclerView.ViewHolder(view)

  override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int) =
    Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

  override fun onBindDataViewHolder(holder: Holder, position: Int) {
    val item = getItem(position)
    val (title, subtitle) = lines(item)
    holder.itemView.findViewById<TextView>(android.R.id.text1).text = title
    holder.itemView.findViewById<TextView>(android.R.id.text2).apply {
      text = subtitle
      // A null subtitle hides the second line completely, so a title-only row takes no extra
      // space.
      visibility = if (subtitle == null) View.GONE else View.VISIBLE
    }
    /**
     * With no onClick, the listener is set to null, which also clears one left on a recycled row.
     */
    holder.itemView.setOnClickListener(onClick?.let { click -> View.OnClickListener { click(item) } })
  }
}
