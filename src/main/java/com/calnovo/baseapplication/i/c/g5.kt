package com.calnovo.baseapplication.i.c

import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.o.AppNavigator

/** FragmentModule: its navigator starts activities through the fragment, so results reach it. */
class g5(val fragment: Fragment) {
  val appNavigator get() = AppNavigator(fragment.requireActivity(), fragment)
}
