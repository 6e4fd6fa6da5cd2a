/*
 * Drives the shop tab of a HomeActivity built by Robolectric. start builds the activity, finds the
 * StorefrontFragment by its tab tag and waits until its outer list has rows. The helpers below lay
 * out that list and its nested titled lists so every view holder exists, then read row titles,
 * card titles, the snackbar and the latest "Analytics" log line for an event. Tests set
 * BackendFailures.next before an action to make its backend call fail, and read the results from
 * the "Reader" and "Analytics" log tags, started intents and dialogs. Billing comes from the
 * application component, which one test replaces with PaidBilling before start.
 */
package com.calnovo.baseapplication.k.b.c.d

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.home.presentation.view.activity.PublicationItemsActivity
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.issue.domain.GooglePlayBilling
import com.calnovo.baseapplication.library.presentation.view.LibraryFragment
import com.google.android.material.R as MaterialR
import com.pastel.journal.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import standin.backend.BackendFailures
import standin.billing.PlayBilling

@RunWith(RobolectricTestRunner::class)
class StorefrontFragmentTest {
  /**
   * A getter rather than a stored value, so each read goes through the application that
   * Robolectric set up for the current test, and a billing swap made on it is seen by code built
   * afterwards.
   */
  private val c get() = (RuntimeEnvironment.getApplication() as CalnovoApplication).applicationComponent
  private lateinit var home: HomeActivity
  private lateinit var f: StorefrontFragment

  /**
   * Idles the main looper, then checks the condition, up to 2000 times with 10 ms sleeps, so about
   * 20 s at most. The sleeps let work on other threads post its results before the next idle.
   * Timing out fails the test instead of hanging it.
   */
  private fun settle(done: () -> Boolean) {
    repeat(2000) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
    fail("timed out")
  }

  /**
   * Gives the list an exact 1080 by 6000 size and lays it out, so a view holder is bound for every
   * position. The helpers below use !! on findViewHolderForAdapterPosition, which would throw for
   * any item left outside the laid-out area.
   */
  private fun RecyclerView.laidOut() = apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 6000)
  }

  /**
   * Lays out again on every call, so rows added or replaced by a refresh are bound before they are
   * read.
   */
  private fun rows() = f.binding.recyclerView.laidOut().let { rv -> (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView } }
  private fun row(title: String) = rows().first { it.findViewById<TextView>(R.id.titled_recycler_title).text == title }
  /**
   * Reads the nested list of one row, which was measured when the outer list laid that row out.
   */
  private fun View.cards() = findViewById<RecyclerView>(R.id.titled_recycler_list).let { list -> (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView } }
  private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
  /**
   * The banners are the cards of the first row, the one with the empty title.
   */
  private fun banners() = rows()[0].cards()
  private fun banner(title: String) = banners().first { it.text(R.id.storefront_card_title) == title }
  private fun snackbar() = home.findViewById<TextView>(MaterialR.id.snackbar_text)?.text?.toString()
  /**
   * Returns the most recent matching line and throws when there is none. The trailing space in the
   * prefix keeps a longer event name that starts with `name` from matching.
   */
  private fun lastEvent(name: String) = ShadowLog.getLogsForTag("Analytics").map { it.msg }.last { it.startsWith("event $name ") }

  private fun start() {
    home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    f = home.supportFragmentManager.findFragmentByTag(HomeActivity.TAB_SHOP) as StorefrontFragment
    // The fragment loads asynchronously, so the tests wait until at least one row exists.
    settle { f.binding.recyclerView.adapter!!.itemCount > 0 }
  }

  @Test
  fun loadsTheRowsWithTheBannersOfTheUserAndTracksTheScreen() {
    start()
    // Row order for a signed-out user. The first row is the banner row and has no title.
    assertEquals(listOf("", "Latest issues", "Top stories", "Recommended for you", "Editors' picks", "Categories"),
      rows().map { it.text(R.id.titled_recycler_title) })
    // Only the rows at positions 1, 3 and 4 show their "view all" link.
    assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE),
      rows().map { it.findViewById<View>(R.id.titled_recycler_view_all).visibility })
    assertEquals(listOf("Meet the Pastel Journal", "Create your free account", "Spring sale", "Editors' picks",
      "The new Daily Planet", "Subscribe and read everything"), banners().map { it.text(R.id.storefront_card_title) })
    assertEquals(listOf("June 2024", "Summer 2024"), row("Latest issues").cards().take(2).map { it.text(R.id.storefront_card_title) })
    assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg == "screen shop/storefront" })

    // Saving a session signs the user in. The refresh reloads asynchronously, so the test waits
    // for a banner meant for signed-in users, and then checks that the sign-up banner is gone.
    c.userRepository.saveSession("token", "reader@example.com")
    f.refresh()
    settle { banners().any { it.text(R.id.storefront_card_title) == "Tell us what you read" } }
    assertTrue(banners().none { it.text(R.id.storefront_card_title) == "Create your free account" })
  }

  @Test
  fun errorsShowTheFullViewWithoutCardsAndTheSnackbarWithThem() {
    // Set before the activity is built, so the first load fails and, with no content yet, the
    // full-screen error view is shown instead of a snackbar.
    BackendFailures.next = BackendFailures.Kind.NETWORK
    home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    f = home.supportFragmentManager.findFragmentByTag(HomeActivity.TAB_SHOP) as StorefrontFragment
    val error = f.binding.viewstubErrorView
    settle { error.errorView.visibility == View.VISIBLE }
    assertEquals(home.getString(R.string.error_view_network_title), error.emptyStateViewTitleTv.text.toString())
    // The error view's button retries at once: the ghost_mode tag is set on the list while it
    // reloads and is cleared once rows arrive.
    error.emptyStateViewCtaB.performClick()
    assertNotNull(f.binding.recyclerView.getTag(R.id.ghost_mode))
    settle { f.binding.recyclerView.adapter!!.itemCount > 0 }
    assertNull(f.binding.recyclerView.getTag(R.id.ghost_mode))
    assertEquals(View.GONE, error.errorView.visibility)

    // Binds the rows before the next refresh, so content is on screen when it fails.
    rows()
    // A failed refresh with content already shown reports through the snackbar, keeps the error
    // view hidden and keeps all six rows.
    BackendFailures.next = BackendFailures.Kind.SERVER
    f.refresh()
    settle { snackbar() != null }
    assertEquals(home.getString(R.string.unexpected_error), snackbar())
    assertEquals(View.GONE, error.errorView.visibility)
    assertEquals(6, rows().size)
  }

  @Test
  fun cardsOpenIssuesAndStoriesInTheReaderAndTrackTheClick() {
    start()
    // Taps the second card, so the tracked position is 1.
    row("Latest issues").cards()[1].performClick()
    settle { ShadowLog.getLogsForTag("Reader").any { it.msg == "openIssue 110" } }
    // Fields are printed in key order. article_id stays empty for an issue card, and
    // clicked_card_type, list_id and publication_id come from the row and card.
    assertEquals("event click_storefront_card {article_id=, clicked_card_position=1, clicked_card_type=issues, " +
      "clicked_list_name=Latest issues, issue_id=110, list_id=latest, publication_id=11, source_screen=storefront}",
      lastEvent("click_storefront_card"))

    row("Recommended for you").cards()[0].performClick()
    // For this row the tracked list name is a fixed key, not the row's title.
    assertTrue(lastEvent("click_storefront_card").contains("clicked_list_name=recommended_issues"))

    row("Top stories").cards()[0].performClick()
    // Story cards open an article, logged as "openArticle <issue> <article>", and the click event
    // then carries the article id.
    settle { ShadowLog.getLogsForTag("Reader").any { it.msg.startsWith("openArticle 100 1000") } }
    assertTrue(lastEvent("click_storefront_card").contains("article_id=1000"))

    // The failing open shows network_error in the snackbar, and the dialog shown for the open is
    // no longer showing.
    BackendFailures.next = BackendFailures.Kind.NETWORK
    row("Top stories").cards()[1].performClick()
    settle { snackbar() != null }
    assertEquals(home.getString(R.string.network_error), snackbar())
    assertFalse(ShadowDialog.getLatestDialog().isShowing)
  }

  @Test
  fun bannersTrackTheirClickAndOpenTheirDestination() {
    start()
    // nextStartedActivity hands out started intents in order, so each banner click is checked
    // right after it happens.
    val shadow = shadowOf(home)
    banner("Meet the Pastel Journal").performClick()
    // A target banner opens its link as a view intent, and the link is also tracked as
    // banner_dest_screen.
    assertEquals("https://pasteljournal.example/welcome", shadow.nextStartedActivity.dataString)
    assertEquals("event click_banner_top {banner_condition=empty, banner_dest_screen=https://pasteljournal.example/welcome, " +
      "banner_id=1, banner_type=target}", lastEvent("click_banner_top"))
    banner("Create your free account").performClick()
    assertEquals(Intent.ACTION_VIEW, shadow.nextStartedActivity.action)
    // The sign-up banner is tracked with the signed_out condition, and the sale banner adds its
    // campaign id with the no_subscription condition.
    assertTrue(lastEvent("click_banner_top").contains("banner_condition=signed_out"))
    banner("Spring sale").performClick()
    assertEquals("https://pasteljournal.example/spring", shadow.nextStartedActivity.dataString)
    assertTrue(lastEvent("click_banner_top").contains("banner_campaign_id=SPRING24, banner_condition=no_subscription"))
    banner("Editors' picks").performClick()
    // A list banner opens PublicationItemsActivity, while a product banner opens the issue in the
    // reader.
    assertEquals(PublicationItemsActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
    assertTrue(lastEvent("click_banner_top").contains("banner_dest_screen=editors_picks, banner_id=5, banner_type=list"))
    banner("The new Daily Planet").performClick()
    settle { ShadowLog.getLogsForTag("Reader").any { it.msg == "openIssue 100" } }
    assertTrue(lastEvent("click_banner_top").contains("banner_dest_screen=product_page, banner_id=6, banner_type=product"))
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  fun viewAllAndCategoriesOpenThePagedItemListInPortrait() {
    start()
    row("Latest issues").findViewById<View>(R.id.titled_recycler_view_all).performClick()
    // Each intent is taken right after its click, because every later call to nextStartedActivity
    // returns the next one.
    val latest = shadowOf(home).nextStartedActivity
    row("Categories").cards()[0].performClick()
    val news = shadowOf(home).nextStartedActivity

    // Each captured intent is replayed into a fresh PublicationItemsActivity, whose list is the
    // first child of fragment_container.
    val items = Robolectric.buildActivity(PublicationItemsActivity::class.java, latest).setup().get()
    val list = items.findViewById<android.widget.FrameLayout>(R.id.fragment_container).getChildAt(0) as RecyclerView
    // Waits until the list holds 8 items, then scrolls to the last one and idles so its view
    // holder is bound before it is read.
    settle { list.adapter!!.itemCount == 8 }
    list.scrollToPosition(7)
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals("Issue 41", list.findViewHolderForAdapterPosition(7)!!.itemView.text(R.id.storefront_card_title))
    // The action bar title follows the row or category that was opened.
    assertEquals("Latest issues", items.supportActionBar!!.title)

    val category = Robolectric.buildActivity(PublicationItemsActivity::class.java, news).setup().get()
    val newsList = category.findViewById<android.widget.FrameLayout>(R.id.fragment_container).getChildAt(0) as RecyclerView
    settle { newsList.adapter!!.itemCount == 5 }
    assertEquals("News", category.supportActionBar!!.title)
  }

  /**
   * Taps the subscribe banner, waits for the offers dialog to get its adapter, checks the three
   * offers and the first price, and buys the first offer. The dialog is returned so callers can
   * check whether it is still added.
   */
  private fun buyFirstOffer(): DialogFragment {
    banner("Subscribe and read everything").performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val dialog = home.supportFragmentManager.findFragmentByTag("MultisubscriptionDialog") as DialogFragment
    val offers = dialog.requireView().findViewById<RecyclerView>(R.id.rv_subscription_options)
    settle { offers.adapter != null }
    val cards = offers.laidOut().let { rv -> (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView } }
    assertEquals(listOf("All access, monthly", "All access, yearly", "Daily Planet, 6 issues"), cards.map { it.text(R.id.storefront_card_title) })
    assertEquals("$9.99 / month", cards[0].text(R.id.storefront_card_subtitle))
    cards[0].performClick()
    // Idling lets the purchase started by the click run on the main looper before the caller
    // checks its outcome.
    shadowOf(Looper.getMainLooper()).idle()
    return dialog
  }

  @Test
  fun subscriptionOffersBuyThroughBillingThatAnswersUnpaid() {
    start()
    val dialog = buyFirstOffer()
    // The billing from the component records each SKU it is asked for, and the dialog stays open
    // because that purchase does not end paid.
    assertEquals(listOf("pj_all_monthly"), (c.googlePlayBilling as PlayBilling).requested)
    assertTrue(dialog.isAdded)
  }

  @Test
  fun aPaidPurchaseClosesTheDialogAndShowsTheSubscribersBanners() {
    // Replaced before start, so the fragment and the dialog get this billing from the component.
    c.googlePlayBilling = PaidBilling()
    start()
    val dialog = buyFirstOffer()
    // A paid purchase removes the dialog. After a refresh, the banners for subscribers replace the
    // sale banner, whose condition was no_subscription.
    settle { !dialog.isAdded }
    f.refresh()
    settle { banners().any { it.text(R.id.storefront_card_title) == "Your library" } }
    assertFalse(banners().any { it.text(R.id.storefront_card_title) == "Spring sale" })
    banner("Your library").performClick()
    // The library banner switches home to the library tab instead of starting an activity.
    assertTrue((home.supportFragmentManager.findFragmentByTag(HomeActivity.TAB_LIBRARY) as LibraryFragment).isVisible)
  }

  /** Billing that ends paid: only tests may use it. */
  private class PaidBilling : GooglePlayBilling {
    /**
     * Stays false until purchase runs, so hasActiveSubscription answers false before the buy and
     * true after it.
     */
    private var subscribed = false
    override suspend fun purchase(activity: Activity, sku: String) = true.also { subscribed = true }
    override fun hasActiveSubscription() = subscribed
  }
}
