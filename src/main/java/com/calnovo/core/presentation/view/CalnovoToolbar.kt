package com.calnovo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/** The app's toolbar; it serves as its activity's action bar. */
class CalnovoToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {
  private var activity: AppCompatActivity? = null

  /** Becomes the activity's action bar. */
  fun setUpAsActionBar(activity: AppCompatActivity) {
    this.activity = activity
    activity.setSupportActionBar(this)
  }

  /** Shows the Up arrow. */
  fun setDisplayHomeAsUpEnabled(show: Boolean) {
    activity?.supportActionBar?.setDisplayHomeAsUpEnabled(show)
  }

  /** Shows the title. */
  fun setDisplayShowTitleEnabled(show: Boolean) {
    activity?.supportActionBar?.setDisplayShowTitleEnabled(show)
  }

  fun setToolbarTitle(title: String) {
    val bar = activity?.supportActionBar
    if (bar != null) bar.title = title else setTitle(title)
  }
}
