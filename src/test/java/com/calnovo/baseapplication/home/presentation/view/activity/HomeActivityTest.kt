/*
 * Robolectric tests of HomeActivity. The first checks that the launcher intent opens it on the
 * shop tab with the storefront fragment visible. The second checks that the storefront reacts when
 * the connection returns after a loss, but not on an availability alone.
 */
package com.calnovo.baseapplication.home.presentation.view.activity

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.calnovo.baseapplication.k.b.c.d.StorefrontFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pastel.journal.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import standin.backend.BackendFailures

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
  private fun settle(done: () -> Boolean) {
    // Polls up to 2000 times, idling the main looper and sleeping 10ms each round, so it waits at
    // least 20 seconds before failing if done never holds.
    repeat(2000) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
    fail("timed out")
  }

  private fun HomeActivity.storefront() = supportFragmentManager.findFragmentByTag(HomeActivity.TAB_SHOP) as StorefrontFragment

  @Test
  fun theLauncherStartsOnTheStorefront() {
    val context = RuntimeEnvironment.getApplication()
    val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    val home = Robolectric.buildActivity(HomeActivity::class.java, launch).setup().get()
    assertTrue(home.storefront().isVisible)
    assertEquals(R.id.tab_shop, home.findViewById<BottomNavigationView>(R.id.home_bottom_navigation).selectedItemId)
  }

  @Test
  fun theStorefrontReloadsWhenTheConnectionComesBack() {
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    // Waits until the first storefront load has put items in the list.
    settle { home.storefront().binding.recyclerView.adapter!!.itemCount > 0 }
    val connectivity = shadowOf(home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    val network = ShadowNetwork.newInstance(1)
    // Sets BackendFailures.next to SERVER; the checks below watch when it gets cleared.
    BackendFailures.next = BackendFailures.Kind.SERVER
    connectivity.networkCallbacks.forEach { it.onAvailable(network) }
    shadowOf(Looper.getMainLooper()).idle()
    // An onAvailable with no preceding onLost leaves the pending failure set.
    assertEquals(BackendFailures.Kind.SERVER, BackendFailures.next)
    // A loss followed by availability; the test passes only once next becomes null within the
    // settle limit.
    connectivity.networkCallbacks.forEach { it.onLost(network); it.onAvailable(network) }
    settle { BackendFailures.next == null }
  }
}
