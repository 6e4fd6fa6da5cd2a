package com.calnovo.baseapplication.base.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calnovo.baseapplication.g.r2

/** The "select all" bar of a multi-selection list: the checkbox of select_all_view. */
class SelectAllView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    val binding: r2 = r2.inflate(LayoutInflater.from(context), this, true)
}
