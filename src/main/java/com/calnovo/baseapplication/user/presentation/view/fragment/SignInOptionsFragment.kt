/*
 * Shows the host activity's title and a list of every option in SIGN_IN_OPTIONS, passing the
 * activity's source screen to each option view.
 */
package com.calnovo.baseapplication.user.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnovo.baseapplication.g.FragmentSigninBinding
import com.calnovo.baseapplication.user.presentation.view.activity.l_2
import com.calnovo.baseapplication.user.presentation.view.custom.AuthOptionsAdapter

/** The sign-in options page: one option view per provider entry. */
class SignInOptionsFragment : Fragment() {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Works only inside the sign-in activity; any other host throws ClassCastException.
    val signInActivity = requireActivity() as l_2
    return FragmentSigninBinding.inflate(inflater, container, false).apply {
      signInTitle.text = signInActivity.signInTitle
      // A vertical list, since LinearLayoutManager defaults to vertical.
      fragmentSigninAuthOptionsRv.layoutManager = LinearLayoutManager(signInActivity)
      fragmentSigninAuthOptionsRv.adapter =
          AuthOptionsAdapter(signInActivity, signInActivity.sourceScreen, AuthOptionsAdapter.SIGN_IN_OPTIONS)
    }.root
  }
}
