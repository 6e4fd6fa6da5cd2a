package com.calnovo.baseapplication.base.presentation.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** One action row of a bottom sheet: its label and start icon come from android:text and android:drawableStart. */
class CalnovoBottomSheetElement @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatTextView(context, attrs)
