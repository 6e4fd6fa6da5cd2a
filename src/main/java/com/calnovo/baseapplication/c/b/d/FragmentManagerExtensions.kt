/*
 * Fragment-manager helpers that do nothing for a null fragment. Saving into a bundle is skipped
 * unless the fragment is added to this manager, and replace and remove commit while allowing state
 * loss.
 */
package com.calnovo.baseapplication.c.b.d

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Saves [fragment] only when it is added to this manager; putFragment throws otherwise. */
fun FragmentManager.putFragmentSafe(bundle: Bundle, key: String, fragment: Fragment?) {
  if (fragment != null && fragment.isAdded && fragment.fragmentManager === this) putFragment(bundle, key, fragment)
}

fun FragmentManager.replace(containerViewId: Int, fragment: Fragment?) {
  fragment ?: return
  // Committing after state is saved does not throw, but the change can be lost when state is
  // restored.
  beginTransaction().replace(containerViewId, fragment).commitAllowingStateLoss()
}

fun FragmentManager.remove(fragment: Fragment?) {
  fragment ?: return
  beginTransaction().remove(fragment).commitAllowingStateLoss()
}
