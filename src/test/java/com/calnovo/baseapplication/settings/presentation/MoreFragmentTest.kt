package com.calnovo.baseapplication.settings.presentation

import android.content.Intent
import android.view.ViewGroup
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivity
import com.calnovo.baseapplication.user.presentation.view.activity.l_2
import com.pastel.journal.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1500dp")
class MoreFragmentTest {
  private fun openMore(): Pair<HomeActivity, ViewGroup> {
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    home.selectTab(HomeActivity.TAB_MORE)
    idle()
    return home to home.supportFragmentManager.findFragmentByTag(HomeActivity.TAB_MORE)!!.requireView().findViewById(R.id.settings_list_rv)
  }

  @Test
  fun moreTabListsTheEntriesEachLeadingToItsScreen() {
    val (home, list) = openMore()
    assertEquals(listOf("Support", "FAQ & help", "How to navigate", "Legal information", "Settings", "Preferences",
        "Payment information", "Sign in", "Contact us", "Visit our website", "Powered by Calnovo Pro v1.50.4"), texts(list))
    fun open(text: String): Intent = list.click(text).let { shadowOf(home).nextStartedActivity }
    mapOf("FAQ & help" to "SUPPORT", "How to navigate" to "HOW_TO_NAVIGATE", "Legal information" to "ABOUT",
        "Preferences" to "PREFERENCES").forEach { (text, screen) ->
      val intent = open(text)
      assertEquals(SettingsListActivity::class.java.name, intent.component!!.className)
      assertEquals(screen, intent.getStringExtra("screen"))
    }
    val payment = open("Payment information")
    assertEquals(PaymentSummaryActivity::class.java.name, payment.component!!.className)
    assertEquals("settings", payment.getStringExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN"))
    assertEquals(l_2::class.java.name, open("Sign in").component!!.className)
    assertEquals(Intent.ACTION_VIEW, open("Contact us").action)
    assertEquals("https://www.pastel-journal.example", open("Visit our website").dataString)
  }

  @Test
  fun signedInUsersSeeNoSignInEntry() {
    signIn()
    assertFalse("Sign in" in texts(openMore().second))
  }
}
