/*
 * Renders settings rows: getItemViewType picks a view type from the item's class,
 * onCreateViewHolder inflates the matching view binding, and onBindViewHolder dispatches on that
 * binding's class to fill texts and attach actions. Toggle rows are the exception: they are
 * inflated without a binding and filled by id lookups. State the user changes, the chosen dropdown
 * option or the toggle value, is written back into the item so a rebind shows it.
 */
package com.calnovo.baseapplication.y.d.d.b.s

import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.PopupMenu
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.calnovo.baseapplication.g.ClickableNavigationItemBinding
import com.calnovo.baseapplication.g.DropdownNavigationItemBinding
import com.calnovo.baseapplication.g.MultipleLineNavigationItemBinding
import com.calnovo.baseapplication.g.RegularNavigationItemBinding
import com.calnovo.baseapplication.g.TitleSectionPreferencesItemBinding
import com.calnovo.baseapplication.g.VersionNavigationItemBinding
import com.calnovo.baseapplication.y.d.d.b.ToggleItem
import com.calnovo.baseapplication.y.d.d.b.TitleSection
import com.calnovo.baseapplication.y.d.d.b.NavigationItem
import com.calnovo.baseapplication.y.d.d.b.SettingsListItem
import com.calnovo.baseapplication.y.d.d.b.TwoLineItem
import com.calnovo.baseapplication.y.d.d.b.ItemIcon
import com.calnovo.baseapplication.y.d.d.b.VersionItem
import com.pastel.journal.R
import com.calnovo.baseapplication.y.d.d.b.DropdownItem

/** Rows of a settings list, one view type per item kind. */
class SettingsListAdapter : RecyclerView.Adapter<SettingsListAdapter.Holder>() {
  /**
   * Any new list redraws every row through notifyDataSetChanged; there is no per-item diffing.
   */
  var items: List<SettingsListItem> = emptyList()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  /**
   * binding is null only for toggle rows.
   */
  class Holder(val view: View, val binding: Any?) : RecyclerView.ViewHolder(view)

  override fun getItemCount() = items.size

  /**
   * Any class not listed falls into TOGGLE and is later cast to ToggleItem, so a new item kind
   * needs its own branch. For example, a NavigationItem with only a title is CLICKABLE; adding a
   * description makes it CARD.
   */
  override fun getItemViewType(position: Int) = when (val item = items[position]) {
    is TitleSection -> TITLE
    is NavigationItem -> if (item.image != null || item.description != null) CARD else CLICKABLE
    is TwoLineItem -> TWO_LINE
    is VersionItem -> VERSION
    is DropdownItem -> DROPDOWN
    else -> TOGGLE
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
    val inflater = LayoutInflater.from(parent.context)
    val binding: ViewBinding? = when (viewType) {
      TITLE -> TitleSectionPreferencesItemBinding.inflate(inflater, parent, false)
      CARD -> MultipleLineNavigationItemBinding.inflate(inflater, parent, false)
      CLICKABLE -> ClickableNavigationItemBinding.inflate(inflater, parent, false)
      TWO_LINE -> RegularNavigationItemBinding.inflate(inflater, parent, false)
      VERSION -> VersionNavigationItemBinding.inflate(inflater, parent, false)
      DROPDOWN -> DropdownNavigationItemBinding.inflate(inflater, parent, false)
      else -> null
    }
    return Holder(binding?.root ?: inflater.inflate(R.layout.settings_toggle_item, parent, false), binding)
  }

  override fun onBindViewHolder(holder: Holder, position: Int) {
    val item = items[position]
    val binding = holder.binding
    // Holders are recycled, so the old row's click listener is removed first; a card without
    // onElementClicked then stays unclickable.
    holder.view.setOnClickListener(null)
    when {
      binding is TitleSectionPreferencesItemBinding -> binding.titleSectionText.text = (item as TitleSection).title
      binding is MultipleLineNavigationItemBinding -> with(item as NavigationItem) {
        binding.title.text = title
        binding.subtitle.text = description
        binding.subtitle.visibility = if (description == null) View.GONE else View.VISIBLE
        // A null description hides the subtitle; only Resource icons are shown, and a null image
        // hides the icon.
        val icon = (image as? ItemIcon.Resource)?.drawableRes
        binding.icon.visibility = if (icon == null) View.GONE else View.VISIBLE
        icon?.let { binding.icon.setImageResource(it) }
        onElementClicked?.let { click -> holder.view.setOnClickListener { click() } }
      }
      binding is ClickableNavigationItemBinding -> with(item as NavigationItem) {
        binding.layoutText.title.text = title
        holder.view.setOnClickListener { onElementClicked?.invoke() }
      }
      binding is RegularNavigationItemBinding -> with(item as TwoLineItem) {
        binding.layoutText.title.text = title
        binding.layoutText.subtitle.text = description
        holder.view.setOnClickListener { action() }
      }
      binding is VersionNavigationItemBinding -> with(item as VersionItem) {
        binding.title.text = title
        binding.subtitle.text = subtitle
        holder.view.setOnClickListener { onElementClicked() }
      }
      binding is DropdownNavigationItemBinding -> bindDropdown(binding, item as DropdownItem)
      else -> bindToggle(holder.view, item as ToggleItem)
    }
  }

  private fun bindDropdown(binding: DropdownNavigationItemBinding, item: DropdownItem) {
    binding.title.text = item.title
    binding.subtitle.text = item.description
    val popup = PopupMenu(binding.root.context, binding.dropdownLabel)
    // A menuLayout, when set, wins and options are ignored; each option's value becomes the menu
    // item id.
    item.menuLayout?.let { popup.inflate(it) }
        ?: item.options.forEach { popup.menu.add(Menu.NONE, it.value, Menu.NONE, it.label) }
    // Shows the title of the item whose id equals selectedOption: options Off=0 and On=1 with
    // selectedOption 1 show On, and no match leaves the label empty.
    binding.dropdownLabel.text = popup.menu.findItem(item.selectedOption)?.title
    popup.setOnMenuItemClickListener {
      // Stores the choice in the item before saving, so a later rebind shows it.
      item.selectedOption = it.itemId
      binding.dropdownLabel.text = it.title
      item.saveAction(it.itemId)
      // Returning true marks the click as handled.
      true
    }
    binding.root.setOnClickListener { popup.show() }
  }

  private fun bindToggle(view: View, item: ToggleItem) {
    view.findViewById<TextView>(R.id.title).text = item.title
    view.findViewById<TextView>(R.id.subtitle).text = item.description
    with(view.findViewById<SwitchCompat>(R.id.settings_toggle)) {
      // Detached before isChecked is set, so restoring a recycled row's state does not fire the
      // previous item's callback.
      setOnCheckedChangeListener(null)
      isChecked = item.checked
      setOnCheckedChangeListener { _, checked ->
        item.checked = checked
        item.onChecked(checked)
      }
    }
    // Tapping the row toggles the switch, which goes through the listener above.
    view.setOnClickListener { view.findViewById<SwitchCompat>(R.id.settings_toggle).toggle() }
  }

  private companion object {
    /**
     * Internal view type ids; they need only be distinct.
     */
    const val TITLE = 0
    const val CARD = 1
    const val CLICKABLE = 2
    const val TWO_LINE = 3
    const val VERSION = 4
    const val DROPDOWN = 5
    const val TOGGLE = 6
  }
}
