package com.calnovo.baseapplication.c.b.d

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragmentManagerExtensionsTest {
  @Test
  fun putFragmentSafeSavesOnlyFragmentsAddedToThisManager() {
    val manager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
    val added = Fragment()
    manager.beginTransaction().add(added, "added").commitNow()
    val bundle = Bundle()

    manager.putFragmentSafe(bundle, "loose", Fragment())
    manager.putFragmentSafe(bundle, "none", null)
    manager.putFragmentSafe(bundle, "added", added)

    assertFalse(bundle.containsKey("loose") || bundle.containsKey("none"))
    assertSame(added, manager.getFragment(bundle, "added"))
  }
}
