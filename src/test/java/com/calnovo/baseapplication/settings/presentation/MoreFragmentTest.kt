/*
 * Robolectric tests that drive the More tab of HomeActivity: each test builds a fresh HomeActivity
 * through openMore, selects the More tab, then clicks rows of the settings list by their visible
 * text and inspects the intents the activity started. The controller field is shared state that
 * home and list() read, so openMore must run before either of them. signInThrough covers rows that
 * need a session: it checks the start-for-result request, saves a session, hands RESULT_OK back to
 * HomeActivity, and pauses and resumes it so the tabs rebuild.
 */
package com.calnovo.baseapplication.settings.presentation

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivity
import com.calnovo.baseapplication.user.presentation.view.activity.l_2
import com.pastel.journal.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1500dp")
class MoreFragmentTest {
  private lateinit var controller: ActivityController<HomeActivity>
  private val home get() = controller.get()
  /**
   * Looks the More fragment up by its tab tag on every call instead of keeping it, so the views it
   * returns reflect any rebuild; the !! fails the test if the tab was never added.
   */
  private fun list(): ViewGroup =
      home.supportFragmentManager.findFragmentByTag(HomeActivity.TAB_MORE)!!.requireView().findViewById(R.id.settings_list_rv)

  private fun openMore(): ViewGroup {
    controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
    home.selectTab(HomeActivity.TAB_MORE)
    idle()
    return list()
  }

  /**
   * Each started intent can be taken from the shadow only once, so every call expects a new start
   * caused by its own click.
   */
  private fun open(text: String): Intent = list().click(text).let { shadowOf(home).nextStartedActivity }

  /** Signs in on the sign-in screen that [text] started for result; HomeActivity hands the result to its tabs. */
  private fun signInThrough(text: String) {
    list().click(text)
    val started = shadowOf(home).nextStartedActivityForResult
    assertEquals(l_2::class.java.name, started.intent.component!!.className)
    // receiveResult below finds the request by this same intent, so the result comes back under
    // code 1001.
    assertEquals(1001, started.requestCode)
    // The session is stored before the result arrives, so whatever runs on RESULT_OK already sees
    // a signed-in user.
    signIn()
    shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, null)
    // The pause and resume run the lifecycle callbacks again, and idle lets the posted and
    // background work finish before the list is read.
    controller.pause().resume()
    idle()
  }

  @Test
  fun moreTabListsTheEntriesEachLeadingToItsScreen() {
    openMore()
    // The texts come back in layout order, so this also fixes the order of the entries, ending
    // with the version footer.
    assertEquals(listOf("Support", "FAQ & help", "How to navigate", "Legal information", "Settings", "Preferences",
        "Payment information", "Sign in", "Contact us", "Visit our website", "Powered by Calnovo Pro v1.50.4"), texts(list()))
    // Each of these rows opens SettingsListActivity with a "screen" extra naming the list to show;
    // for example, "Legal information" maps to ABOUT.
    mapOf("FAQ & help" to "SUPPORT", "How to navigate" to "HOW_TO_NAVIGATE", "Legal information" to "ABOUT",
        "Preferences" to "PREFERENCES").forEach { (text, screen) ->
      val intent = open(text)
      assertEquals(SettingsListActivity::class.java.name, intent.component!!.className)
      assertEquals(screen, intent.getStringExtra("screen"))
    }
    assertEquals(Intent.ACTION_VIEW, open("Contact us").action)
    assertEquals("https://www.pastel-journal.example", open("Visit our website").dataString)
  }

  @Test
  fun signingInFromMoreReloadsTheShopAndDropsTheSignInEntry() {
    openMore()
    signInThrough("Sign in")
    // `in` on a list of strings is an exact match, so this only checks that no row reads exactly
    // "Sign in".
    assertFalse("Sign in" in texts(list()))
    home.selectTab(HomeActivity.TAB_SHOP)
    idle()
    val shop = texts(home.findViewById(R.id.home_fragment_container))
    // After sign-in the Shop tab shows its signed-in prompt and no longer offers account creation.
    assertTrue("Tell us what you read" in shop && "Create your free account" !in shop)
  }

  @Test
  fun paymentInformationAsksToSignInFirst() {
    openMore()
    // The first tap on this row only asks for sign-in; once a session exists, the next tap opens
    // the payment summary.
    signInThrough("Payment information")
    val payment = open("Payment information")
    assertEquals(PaymentSummaryActivity::class.java.name, payment.component!!.className)
    // The extra tells the payment screen which screen it was opened from.
    assertEquals("settings", payment.getStringExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN"))
  }
}
