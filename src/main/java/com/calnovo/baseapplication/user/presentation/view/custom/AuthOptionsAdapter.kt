/*
 * Turns a list of integer view types into a fixed list of sign-in option views: each position's
 * type picks one option view class, built with the Activity and source screen, and nothing is
 * bound afterwards because each view sets itself up when constructed.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Builds the sign-in option views by view type, with the Activity as their context (their clicks need it). */
class AuthOptionsAdapter(
    private val activity: Activity,
    private val sourceScreen: String,
    private val viewTypes: List<Int>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun getItemCount() = viewTypes.size

  override fun getItemViewType(position: Int) = viewTypes[position]

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Any integer not among the constants below throws IllegalArgumentException, so every value
    // put in viewTypes needs a branch here.
    val view: View = when (viewType) {
      ZENITH_SIGN_IN_BUTTON -> ZenithSignInButtonView(activity, sourceScreen)
      AUTH0_LOGIN -> Auth0LoginView(activity, sourceScreen)
      AUTH0_SIGN_UP_LABEL -> Auth0SignUpLabelView(activity, sourceScreen)
      FH_PARTIAL_SIGN_IN_BUTTON -> FhPartialSignInButtonView(activity, sourceScreen)
      ZENITH_SIGN_IN_LABEL -> ZenithSignInLabelView(activity, sourceScreen)
      ZENITH_SIGN_UP_LABEL -> ZenithSignUpLabelView(activity, sourceScreen)
      FH_SIGN_IN_BUTTON -> FhSignInButtonView(activity, sourceScreen)
      else -> throw IllegalArgumentException("Unknown sign-in option $viewType")
    }
    // Views built in code have no layout params, so each row is given full width and its own
    // height.
    view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return object : RecyclerView.ViewHolder(view) {}
  }

  /**
   * A recycled holder keeps the option it was built with, which holds only because each view type
   * maps to one fixed view.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

  companion object {
    const val ZENITH_SIGN_IN_BUTTON = 0
    const val AUTH0_LOGIN = 2
    const val AUTH0_SIGN_UP_LABEL = 5
    const val FH_PARTIAL_SIGN_IN_BUTTON = 7
    const val ZENITH_SIGN_IN_LABEL = 8
    const val ZENITH_SIGN_UP_LABEL = 9
    const val FH_SIGN_IN_BUTTON = 10

    /** The sign-in options page: each provider's sign-in and sign-up entries. */
    val SIGN_IN_OPTIONS = listOf(ZENITH_SIGN_IN_BUTTON, ZENITH_SIGN_UP_LABEL, AUTH0_LOGIN, AUTH0_SIGN_UP_LABEL,
        FH_SIGN_IN_BUTTON, FH_PARTIAL_SIGN_IN_BUTTON)
  }
}
