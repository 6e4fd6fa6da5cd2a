/*
 * Tests PaymentSummaryActivity, plus AddPaymentMethodActivity reached from it, against the
 * payments service in the application component. Before each test a session is saved under TOKEN
 * and BackendFailures.next is cleared. Tests seed or read the stored profile through
 * paymentsService, then open the screen with the intent that AppNavigator.navigateToPaymentInfo
 * starts. awaitLoaded waits for the progress bar to hide. Each test then checks which of the
 * summary, call-to-action and error views shows, along with dialogs, snackbars, result codes and
 * tracked events.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.o.AppNavigator
import com.calnovo.baseapplication.s.b.UserSubscription
import com.calnovo.baseapplication.s.c.i.UserPaymentProfile
import com.pastel.journal.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import standin.backend.BackendFailures
import standin.backend.PaymentsBackend

@RunWith(RobolectricTestRunner::class)
class PaymentSummaryActivityTest {
  private val component get() = (RuntimeEnvironment.getApplication() as CalnovoApplication).applicationComponent
  /**
   * Card profile used as the base fixture. Tests copy it to change the provider, names or last
   * four digits.
   */
  private val card = UserPaymentProfile(0, "Visa", "Jane", "Doe", "4242", null, "1 Main St", "Springfield", "IL", "US", "62701")

  @Before fun signIn() {
    // BackendFailures.next is set on the type rather than on the test instance, so it is cleared
    // here to keep one test's failure out of the next.
    BackendFailures.next = null
    component.userRepository.saveSession(TOKEN, "jane@mail.com")
  }

  /**
   * runBlocking lets these helpers call the service's suspend functions from the test thread.
   */
  private fun store(profile: UserPaymentProfile) = runBlocking { component.paymentsService.savePaymentProfile(TOKEN, profile) }

  private fun stored() = runBlocking { component.paymentsService.getPaymentProfile(TOKEN) }

  /** Opens the screen as More does (AppNavigator.navigateToPaymentInfo) and waits for the fetch. */
  private fun open(): PaymentSummaryActivity {
    // Any activity can host the navigator. The intent it starts is then replayed into a new
    // PaymentSummaryActivity, so the screen gets the same extras it would get in the app.
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    AppNavigator(host).navigateToPaymentInfo("settings")
    val activity = Robolectric.buildActivity(PaymentSummaryActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    return activity.also { awaitLoaded(it) }
  }

  private fun waitUntil(condition: () -> Boolean) {
    // Idles the main looper and checks the condition up to 4000 times, 5 ms apart, and fails after
    // about 20 s.
    repeat(4000) { shadowOf(Looper.getMainLooper()).idle(); if (condition()) return; Thread.sleep(5) }
    fail("timed out")
  }

  /**
   * The fetch counts as done once the progress bar is no longer visible.
   */
  private fun awaitLoaded(a: Activity) = waitUntil { !a.shown(R.id.progress_bar) }

  private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
  private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
  private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
  private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?
  private fun snackbarText(a: Activity) = a.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

  @Test fun showsCardPayPalAllMaskedOrCallToAction() {
    open().apply {
      // With no stored profile, only the call to action is shown.
      assertTrue(shown(R.id.payment_method_call_to_action_id) && !shown(R.id.payment_summary_view_id) && !shown(R.id.error_view_id))
    }
    store(card)
    open().apply {
      assertTrue(shown(R.id.payment_summary_view_id) && !shown(R.id.payment_method_call_to_action_id) && !shown(R.id.error_view_id))
      assertEquals("Visa card", text(R.id.tv_payment_method))
      assertEquals("Jane Doe", text(R.id.tv_first_row_item))
      // The card number row masks all but the last four digits.
      assertEquals("•••• •••• •••• 4242", text(R.id.tv_second_row_item))
      assertEquals(listOf("1 Main St", "Springfield", "IL", "US"),
          listOf(R.id.tv_address, R.id.tv_city, R.id.tv_state, R.id.tv_country).map { text(it) })
    }
    store(card.copy(last4 = "0000"))
    // The last four digits "0000" are masked as well, so the whole row shows dots.
    assertEquals("•••• •••• •••• ••••", open().text(R.id.tv_second_row_item))
    store(card.copy(provider = "paypal", firstName = null, lastName = null, last4 = null, emailPaypal = "jane@mail.com"))
    open().apply {
      assertEquals("PayPal", text(R.id.tv_payment_method))
      // For PayPal, the first row shows the email with its local part masked after the first
      // character, and the second row is hidden.
      assertEquals("j***@mail.com", text(R.id.tv_first_row_item))
      assertFalse(shown(R.id.second_row))
    }
  }

  @Test fun loadErrorsShowTheErrorViewWhoseButtonFetchesAgain() {
    store(card)
    // For every failure kind, the first fetch shows the error view, and its button fetches again.
    // That fetch succeeds, since the failure applied to the first call only.
    for (kind in BackendFailures.Kind.values()) {
      BackendFailures.next = kind
      open().apply {
        assertTrue(shown(R.id.error_view_id) && !shown(R.id.payment_summary_view_id) && !shown(R.id.payment_method_call_to_action_id))
        click(R.id.empty_state_view_cta_b)
        awaitLoaded(this)
        assertTrue(shown(R.id.payment_summary_view_id) && !shown(R.id.error_view_id))
      }
    }
  }

  @Test fun deleteIsRefusedWithAutoRenewingSubscriptionElseConfirmedAndRetriedAfterError() {
    store(card)
    val backend = component.paymentsService as PaymentsBackend
    // An auto-renewing subscription makes delete show a refusal message, and dismissing it leaves
    // the profile stored.
    backend.subscriptions[TOKEN] = listOf(UserSubscription(autoRenew = true))
    val activity = open()
    activity.click(R.id.btn_delete)
    waitUntil { latestDialog()?.isShowing == true }
    assertEquals(activity.getString(R.string.payment_summary_auto_renewable_subscription, "Pastel Journal"),
        shadowOf(latestDialog()).message.toString())
    latestDialog()!!.dismiss()
    assertNotNull(stored())

    backend.subscriptions[TOKEN] = listOf(UserSubscription(autoRenew = false))
    activity.click(R.id.btn_delete)
    waitUntil { latestDialog()?.isShowing == true }
    assertEquals(activity.getString(R.string.payment_summary_delete), shadowOf(latestDialog()).message.toString())
    // Set before confirming, so the delete call fails. The snackbar then shows unexpected_error
    // and the summary stays visible.
    BackendFailures.next = BackendFailures.Kind.SERVER
    latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    waitUntil { snackbarText(activity) != null }
    assertEquals(activity.getString(R.string.unexpected_error), snackbarText(activity))
    assertTrue(activity.shown(R.id.payment_summary_view_id))

    // The snackbar's action retries the delete. On success the call to action replaces the summary
    // and the stored profile is gone.
    activity.click(com.google.android.material.R.id.snackbar_action)
    waitUntil { activity.shown(R.id.payment_method_call_to_action_id) }
    assertFalse(activity.shown(R.id.payment_summary_view_id) || activity.shown(R.id.progress_bar))
    assertNull(stored())
  }

  @Test fun addOpensTheFormForResultWhichSavesAndTheSummaryFetchesAgain() {
    val activity = open()
    activity.click(R.id.add_payment_button)
    val started = shadowOf(activity).nextStartedActivityForResult
    // The form is started for a result with this request code.
    assertEquals(1003, started.requestCode)
    val formController = Robolectric.buildActivity(AddPaymentMethodActivity::class.java, started.intent).setup()
    val form = formController.get()
    // Saving an empty form keeps it open and sets an error on the card number field.
    form.click(R.id.add_payment_save_button)
    assertFalse(form.isFinishing)
    assertNotNull(form.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.card_number_tip).error)
    mapOf(R.id.card_number_field to "5555 4444 3333 1111", R.id.card_first_name_field to "Jane", R.id.card_last_name_field to "Doe",
        R.id.address_field to "1 Main St", R.id.city_field to "Springfield", R.id.zip_post_code_field to "62701")
        .forEach { (id, value) -> form.findViewById<EditText>(id).setText(value) }
    // The first filled-in save fails with a network error shown in the form's snackbar. The second
    // save stores the profile and finishes the form with RESULT_OK.
    BackendFailures.next = BackendFailures.Kind.NETWORK
    form.click(R.id.add_payment_save_button)
    waitUntil { snackbarText(form) != null }
    assertEquals(form.getString(R.string.network_error), snackbarText(form))
    form.click(R.id.add_payment_save_button)
    waitUntil { form.isFinishing }
    assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
    assertEquals(listOf("1111", "62701"), stored()!!.let { listOf(it.last4, it.postalCode) })
    // As on a device, the finished form is destroyed, which also dismisses its snackbar.
    formController.destroy()

    // The result is handed to the summary by hand, which makes it fetch again and show the new
    // card.
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
    awaitLoaded(activity)
    assertEquals("Mastercard card", activity.text(R.id.tv_payment_method))
    assertTrue(activity.shown(R.id.payment_summary_view_id) && !activity.shown(R.id.payment_method_call_to_action_id))
  }

  @Test fun payPalFormSavesTheEmail() {
    val activity = open()
    activity.click(R.id.add_payment_button)
    val form = Robolectric.buildActivity(AddPaymentMethodActivity::class.java,
        shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
    // The PayPal radio button swaps the card form for the PayPal form, and saving stores the
    // provider, the email and the postal code.
    form.click(R.id.radio_paypal)
    assertTrue(form.shown(R.id.paypal_form_container) && !form.shown(R.id.card_form_container))
    mapOf(R.id.paypal_email_field to "jane@mail.com", R.id.address_field to "1 Main St", R.id.city_field to "Toronto",
        R.id.zip_post_code_field to "M5V").forEach { (id, value) -> form.findViewById<EditText>(id).setText(value) }
    form.click(R.id.add_payment_save_button)
    waitUntil { form.isFinishing }
    assertEquals(listOf("PayPal", "jane@mail.com", "M5V"), stored()!!.let { listOf(it.provider, it.emailPaypal, it.postalCode) })
  }

  @Test fun resultIsCanceledOnBackWithoutUpdateAndOkOnUpAfterOne() {
    store(card)
    open().apply {
      // Leaving by back with no update returns RESULT_CANCELED.
      onBackPressed()
      assertTrue(isFinishing)
      assertEquals(Activity.RESULT_CANCELED, shadowOf(this).resultCode)
    }
    open().apply {
      click(R.id.btn_update)
      // After an update returns RESULT_OK, leaving by the home button returns RESULT_OK.
      shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
      awaitLoaded(this)
      shadowOf(this).clickMenuItem(android.R.id.home)
      assertTrue(isFinishing)
      assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
    }
  }

  @Test fun tracksTheScreenAndTheAddAndDeleteClicks() {
    store(card)
    // The log is cleared so that the screen event counted is the one from this open.
    ShadowLog.clear()
    val activity = open()
    activity.click(R.id.btn_delete)
    activity.click(R.id.add_payment_button)
    val logged = ShadowLog.getLogsForTag("Analytics").filter { it.type == Log.INFO }.map { it.msg }
    // Events are logged in click order, and source_screen is the value passed to
    // navigateToPaymentInfo.
    assertEquals(listOf("screen more/payment_info",
        "event ClickDeletePaymentMethod {payment_method_type=credit_card, source_screen=settings}",
        "event ClickAddPaymentMethod {source_screen=settings}"), logged)
  }

  /**
   * Shared by the session saved before each test and by every call to the payments service.
   */
  private companion object { const val TOKEN = "token-jane" }
}
