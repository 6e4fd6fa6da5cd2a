package com.calnovo.baseapplication.base.presentation.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of a list's loading footer. */
class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
