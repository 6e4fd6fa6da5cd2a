package com.calnovo.baseapplication.base.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calnovo.baseapplication.g.SelectAllViewBinding

/** The "select all" bar of a multi-selection list: the checkbox of select_all_view. */
class SelectAllView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    val binding: SelectAllViewBinding = SelectAllViewBinding.inflate(LayoutInflater.from(context), this, true)
}
