/*
 * Base class for sign-in option views made of a single button. customize inflates the button into
 * this frame and sets its text. On click, it tracks the event with the source screen before
 * notifying the listener.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.pastel.journal.R

/** A sign-in option shown as one button. Subclasses inject their presenter, then call [customize]. */
abstract class AuthOptionButtonView(context: Context, val paramSourceScreen: String) : FrameLayout(context) {
  @StringRes private var buttonTextResId = R.string.sign_in_button

  /**
   * Takes effect only if called before customize, which reads the id once when it sets the button
   * text.
   */
  fun setButtonTextResId(@StringRes resId: Int) {
    buttonTextResId = resId
  }

  fun customize(context: Context, listener: OnAuthLoginClickListener) {
    // With attachToRoot true, inflate returns this frame, and the button is then found inside it.
    val button = LayoutInflater.from(context).inflate(R.layout.view_auth_option_button, this, true)
        .findViewById<Button>(R.id.auth_option_button)
    button.setText(buttonTextResId)
    button.setOnClickListener {
      trackEvent(paramSourceScreen)
      listener.onAuthLoginClicked()
    }
  }

  abstract fun initializeInjector()

  abstract fun getViewType(): Int

  abstract fun trackEvent(paramSourceScreen: String)
}

interface OnAuthLoginClickListener {
  fun onAuthLoginClicked()
}
