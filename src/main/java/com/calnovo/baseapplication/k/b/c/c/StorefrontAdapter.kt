/*
 * Shows the storefront as a vertical list of rows, each a BaseTitledRecyclerView holding a
 * CardsAdapter of title and subtitle cards. Every row's items become card texts through cardTexts.
 * A card tap goes back through onItemClicked to the banner, category or item listener, chosen by
 * the item's type. Category rows are dropped unless hasCategories is true.
 */
package com.calnovo.baseapplication.k.b.c.c

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.home.presentation.view.custom.BaseTitledRecyclerView
import com.pastel.journal.R
import com.calnovo.baseapplication.c.a.i.BaseListEntity
import com.calnovo.baseapplication.c.a.i.CalnovoBaseRecyclerItem
import com.calnovo.baseapplication.c.b.a.RecyclerItemClickContract.RecyclerItemClickListener
import com.calnovo.baseapplication.home.presentation.view.custom.BaseTitledRecyclerView.ViewAllClickListener
import com.calnovo.baseapplication.k.a.e.BannerEntity
import com.calnovo.baseapplication.k.a.e.StoryEntity
import com.calnovo.baseapplication.k.b.c.c.a.BannerClickListener
import com.calnovo.baseapplication.k.b.c.c.b.CategoryClickListener
import com.calnovo.baseapplication.m.a.r.CategoryEntity
import com.calnovo.baseapplication.m.b.a.IssueEntity

/** One titled horizontal row per list; banner, category and story rows have no "view all". */
class StorefrontAdapter(
  private val context: Context,
  private val data: ArrayList<BaseListEntity>,
  private val itemClick: RecyclerItemClickListener,
  private val bannerClick: BannerClickListener,
  private val viewAllClick: ViewAllClickListener,
  private val categoryClick: CategoryClickListener,
  private val hasCategories: Boolean
) : RecyclerView.Adapter<StorefrontAdapter.RowHolder>() {

  class RowHolder(val row: BaseTitledRecyclerView) : RecyclerView.ViewHolder(row)

  /**
   * Recomputed from data on each access, so getItemCount and onBindViewHolder see the same
   * filtered list and their positions match.
   */
  private val rows get() = if (hasCategories) data else data.filter { it.type != BaseListEntity.TYPE_CATEGORIES }

  override fun getItemCount() = rows.size

  /**
   * All rows share one view type; each row view is full width and as tall as its content.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(BaseTitledRecyclerView(context).apply {
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  })

  override fun onBindViewHolder(holder: RowHolder, position: Int) {
    val row = rows[position]
    // A new CardsAdapter is built on every bind and carries the row, so a tap knows which list it
    // came from.
    val cards = CardsAdapter(row.items.map(::cardTexts)) { view, index -> onItemClicked(row, view, index) }
    // Every other row type, issue rows among them, gets the view-all listener.
    val titledList = row.type !in setOf(BaseListEntity.TYPE_BANNER, BaseListEntity.TYPE_CATEGORIES, BaseListEntity.TYPE_ARTICLE)
    holder.row.bind(row, position, cards, if (titledList) viewAllClick else null)
  }

  private fun onItemClicked(row: BaseListEntity, view: View, index: Int) {
    // Banners and categories are matched before the general item case, so they never reach
    // itemClick; items of any other type are ignored.
    when (val item = row.items[index]) {
      is BannerEntity -> bannerClick.onBannerClickedListener(item)
      is CategoryEntity -> categoryClick.onCategoryClickedListener(item, index)
      is CalnovoBaseRecyclerItem -> itemClick.onClickRecyclerItem(view, item, row.code, index, row.type, row.title)
    }
  }

  /**
   * Example: a StoryEntity titled "Spring" with no subtitle gives ("Spring", null), a title-only
   * card; an unknown item shows its toString.
   */
  private fun cardTexts(item: Any): Pair<String, String?> = when (item) {
    is IssueEntity -> item.issueName to item.publicationName
    is StoryEntity -> item.title to item.subtitle
    is BannerEntity -> item.title to null
    is CategoryEntity -> item.name to null
    else -> item.toString() to null
  }
}

/** A card with a title and a subtitle. */
class CardHolder(parent: ViewGroup) :
  RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.storefront_card_item, parent, false)) {
  private val title: TextView = itemView.findViewById(R.id.storefront_card_title)
  private val subtitle: TextView = itemView.findViewById(R.id.storefront_card_subtitle)

  fun bind(text: String, subtext: String?, onClick: (View) -> Unit) {
    title.text = text
    subtitle.text = subtext
    // An empty subtitle is hidden just like a null one, so the title stands alone.
    subtitle.visibility = if (subtext.isNullOrEmpty()) View.GONE else View.VISIBLE
    itemView.setOnClickListener(onClick)
  }
}

/**
 * The callback receives the tapped card view and the position it was bound at, which indexes the
 * cards list the adapter was built from.
 */
class CardsAdapter(private val cards: List<Pair<String, String?>>, private val onClick: (View, Int) -> Unit) :
  RecyclerView.Adapter<CardHolder>() {
  override fun getItemCount() = cards.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardHolder(parent)

  override fun onBindViewHolder(holder: CardHolder, position: Int) =
    holder.bind(cards[position].first, cards[position].second) { onClick(it, position) }
}
