/*
 * Binds each licence entry to one row of the library item layout by writing its name and its
 * licence text into the row's two text views. The row count is read from the list's current size
 * each time it is asked for.
 */
package com.calnovo.baseapplication.settings.presentation.g

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.g.ViewThirdPartyLibraryItemBinding
import com.calnovo.baseapplication.settings.presentation.h.ThirdPartyLicense

/** Third-party licence rows: a name and its licence. */
class ThirdPartyLibrariesAdapter(private val items: ArrayList<ThirdPartyLicense>) : RecyclerView.Adapter<ThirdPartyLibrariesAdapter.Holder>() {
  /**
   * Holder keeps the generated binding, so each bind sets the two text views without looking them
   * up again.
   */
  class Holder(val binding: ViewThirdPartyLibraryItemBinding) : RecyclerView.ViewHolder(binding.root)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
      Holder(ViewThirdPartyLibraryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

  override fun getItemCount() = items.size

  override fun onBindViewHolder(holder: Holder, position: Int) {
    holder.binding.viewThirdPartyLibraryItemNameTv.text = items[position].name
    holder.binding.viewThirdPartyLibraryItemLicenseTv.text = items[position].license
  }
}
