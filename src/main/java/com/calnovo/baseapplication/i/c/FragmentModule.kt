package com.calnovo.baseapplication.i.c

import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.o.AppNavigator

/** Its navigator starts activities through the fragment, so results reach it. */
class FragmentModule(val fragment: Fragment) {
  val appNavigator get() = AppNavigator(fragment.requireActivity(), fragment)
}
