package com.calnovo.baseapplication.y.d.d.b.s

import android.view.LayoutInflater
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
import com.calnovo.baseapplication.y.d.d.b.a
import com.calnovo.baseapplication.y.d.d.b.f_2
import com.calnovo.baseapplication.y.d.d.b.j_2
import com.calnovo.baseapplication.y.d.d.b.k_2
import com.calnovo.baseapplication.y.d.d.b.p
import com.pastel.journal.R
import com.calnovo.baseapplication.y.d.d.b.b as DropdownItem

/** Rows of a settings list, one view type per item kind. */
class SettingsListAdapter : RecyclerView.Adapter<SettingsListAdapter.Holder>() {
  var items: List<f_2> = emptyList()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  class Holder(val view: View, val binding: Any?) : RecyclerView.ViewHolder(view)

  override fun getItemCount() = items.size

  override fun getItemViewType(position: Int) = when (val item = items[position]) {
    is TitleSection -> TITLE
    is a -> if (item.image != null || item.description != null) CARD else CLICKABLE
    is j_2 -> TWO_LINE
    is p -> VERSION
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
    val bd = holder.binding
    holder.view.setOnClickListener(null)
    when {
      bd is TitleSectionPreferencesItemBinding -> bd.titleSectionText.text = (item as TitleSection).title
      bd is MultipleLineNavigationItemBinding -> with(item as a) {
        bd.title.text = title
        bd.subtitle.text = description
        bd.subtitle.visibility = if (description == null) View.GONE else View.VISIBLE
        val icon = (image as? k_2.b)?.drawableRes
        bd.icon.visibility = if (icon == null) View.GONE else View.VISIBLE
        icon?.let { bd.icon.setImageResource(it) }
        onElementClicked?.let { click -> holder.view.setOnClickListener { click() } }
      }
      bd is ClickableNavigationItemBinding -> with(item as a) {
        bd.layoutText.title.text = title
        holder.view.setOnClickListener { onElementClicked?.invoke() }
      }
      bd is RegularNavigationItemBinding -> with(item as j_2) {
        bd.layoutText.title.text = title
        bd.layoutText.subtitle.text = description
        holder.view.setOnClickListener { action() }
      }
      bd is VersionNavigationItemBinding -> with(item as p) {
        bd.title.text = title
        bd.subtitle.text = subtitle
        holder.view.setOnClickListener { onElementClicked() }
      }
      bd is DropdownNavigationItemBinding -> bindDropdown(bd, item as DropdownItem)
      else -> bindToggle(holder.view, item as ToggleItem)
    }
  }

  private fun bindDropdown(b: DropdownNavigationItemBinding, item: DropdownItem) {
    b.title.text = item.title
    b.subtitle.text = item.description
    val popup = PopupMenu(b.root.context, b.dropdownLabel)
    item.menuLayout?.let { popup.inflate(it) }
        ?: item.options.forEach { popup.menu.add(0, it.value, 0, it.label) }
    b.dropdownLabel.text = popup.menu.findItem(item.selectedOption)?.title
    popup.setOnMenuItemClickListener {
      item.selectedOption = it.itemId
      b.dropdownLabel.text = it.title
      item.saveAction(it.itemId)
      true
    }
    b.root.setOnClickListener { popup.show() }
  }

  private fun bindToggle(view: View, item: ToggleItem) {
    view.findViewById<TextView>(R.id.title).text = item.title
    view.findViewById<TextView>(R.id.subtitle).text = item.description
    with(view.findViewById<SwitchCompat>(R.id.settings_toggle)) {
      setOnCheckedChangeListener(null)
      isChecked = item.checked
      setOnCheckedChangeListener { _, checked ->
        item.checked = checked
        item.onChecked(checked)
      }
    }
    view.setOnClickListener { view.findViewById<SwitchCompat>(R.id.settings_toggle).toggle() }
  }

  private companion object {
    const val TITLE = 0
    const val CARD = 1
    const val CLICKABLE = 2
    const val TWO_LINE = 3
    const val VERSION = 4
    const val DROPDOWN = 5
    const val TOGGLE = 6
  }
}
