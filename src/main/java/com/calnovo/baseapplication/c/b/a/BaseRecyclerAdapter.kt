package com.calnovo.baseapplication.c.b.a

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** Base adapter that knows its context. */
abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
  protected abstract fun getContext(): Context
}
