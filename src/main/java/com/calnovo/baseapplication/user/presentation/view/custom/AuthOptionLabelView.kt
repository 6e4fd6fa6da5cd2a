/*
 * Shows a centered row whose title and action texts come from resource ids stored by the two
 * setters; customize inflates the row into this view, applies both texts and makes the action call
 * trackEvent with paramSourceScreen before it calls the listener.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.pastel.journal.R

/** A sign-in option shown as a title and a clickable action label. Subclasses inject, set the texts, then [customize]. */
abstract class AuthOptionLabelView(context: Context, val paramSourceScreen: String) : LinearLayout(context) {
  @StringRes private var labelTitleResId = 0
  @StringRes private var labelActionResId = 0

  init {
    gravity = Gravity.CENTER
  }

  fun setLabelTitleResId(@StringRes resId: Int) {
    labelTitleResId = resId
  }

  fun setLabelActionResId(@StringRes resId: Int) {
    labelActionResId = resId
  }

  /**
   * Call once, after both setters: each call inflates another copy of the row, and a resource id
   * left at 0 makes setText throw Resources.NotFoundException.
   */
  fun customize(context: Context, listener: OnAuthActionLabelClickListener) {
    LayoutInflater.from(context).inflate(R.layout.view_auth_option_label, this, true)
    findViewById<TextView>(R.id.auth_option_label_title).setText(labelTitleResId)
    findViewById<TextView>(R.id.auth_option_label_action).apply {
      setText(labelActionResId)
      setOnClickListener {
        trackEvent(paramSourceScreen)
        listener.onAuthActionLabelClicked()
      }
    }
  }

  abstract fun initializeInjector()

  abstract fun getViewType(): Int

  abstract fun trackEvent(paramSourceScreen: String)
}

interface OnAuthActionLabelClickListener {
  fun onAuthActionLabelClicked()
}
