/*
 * Robolectric tests of the forgot-password screen reached from l_2's sign-in form. Before each
 * test, the forgot-password button is tapped and the fragment in signin_container is checked. Each
 * test then submits an e-mail through send and reads the field error, the description text or the
 * latest toast. Backend failures are injected through the shared BackendFailures.next, which is
 * cleared after each test.
 */
package com.calnovo.baseapplication.y.d.c

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.calnovo.baseapplication.user.presentation.view.activity.l_2
import com.calnovo.baseapplication.user.presentation.view.fragment.ForgotPasswordFragment
import com.google.android.material.textfield.TextInputLayout
import com.pastel.journal.R
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendFailures

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
  private lateinit var activity: l_2

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  @Before
  fun openFromTheSignInForm() {
    activity = Robolectric.buildActivity(l_2::class.java,
        l_2.newIntent(RuntimeEnvironment.getApplication(), "Sign in", "settings", l_2.FORM_SIGN_IN)).setup().get()
    activity.findViewById<View>(R.id.forgot_password_button).performClick()
    // Idling commits the fragment transaction that the tap queued.
    idle()
    assertTrue(activity.supportFragmentManager.findFragmentById(R.id.signin_container) is ForgotPasswordFragment)
  }

  @After
  fun clearFailures() {
    // BackendFailures is a process-wide object, so a kind left unconsumed, as in the invalid-email
    // test, would fail the first backend call of a later test.
    BackendFailures.next = null
  }

  /**
   * Types the address, taps send and polls until the button is enabled again, idling the main
   * looper on each pass, for up to 2000 passes with 10 ms sleeps, about 20 seconds. If the button
   * is never disabled, the first pass returns.
   */
  private fun send(email: String) {
    activity.findViewById<EditText>(R.id.email_field).setText(email)
    val button = activity.findViewById<View>(R.id.send_button)
    button.performClick()
    repeat(2000) {
      idle()
      if (button.isEnabled) return
      Thread.sleep(10)
    }
    fail("timed out")
  }

  private fun emailError() = activity.findViewById<TextInputLayout>(R.id.email_tip).error?.toString()

  @Test
  fun invalidEmailShowsTheFieldErrorWithoutARequest() {
    BackendFailures.next = BackendFailures.Kind.NETWORK
    send("reader@")
    assertEquals("Enter a valid e-mail address", emailError())
    // BackendFailures.check clears next before it throws, so finding NETWORK still set proves that
    // no backend call was made.
    assertEquals(BackendFailures.Kind.NETWORK, BackendFailures.next)
  }

  @Test
  fun knownEmailShowsTheSuccessMessage() {
    send("reader@example.com")
    assertEquals("We sent you an e-mail to reset your password.",
        activity.findViewById<TextView>(R.id.forgot_password_description).text.toString())
    assertNull(emailError())
  }

  @Test
  fun unknownEmailNetworkAndGigyaErrorsReachTheirCallbacks() {
    send("nobody@example.com")
    // ZenithAccounts answers an unknown address with ApiError 403047, which is shown on the field.
    assertEquals("No account uses this e-mail address", emailError())

    BackendFailures.next = BackendFailures.Kind.NETWORK
    send("reader@example.com")
    // check consumes the NETWORK kind and throws NetworkError, which appears as a toast, so the
    // next send reaches the account lookup.
    assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast())

    send("social@example.com")
    assertEquals("The password could not be reset (403100).", emailError())
  }
}
