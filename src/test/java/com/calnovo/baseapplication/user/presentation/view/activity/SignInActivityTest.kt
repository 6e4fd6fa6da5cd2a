/*
 * Robolectric tests that drive l_2 through its options list and its sign-in, sign-up and partial
 * sign-up forms, then check what the user sees and what the activity leaves behind. Each test
 * builds the activity with start for one form, finds views by resource id and clicks them.
 * Synchronous work such as fragment swaps and field validation is flushed by idling the main
 * looper once, and later results are polled with waitFor. Outcomes are read from the activity
 * result, the fragment in signin_container, TextInputLayout errors, the latest toast, Analytics
 * log lines and the login flag of the application's user repository.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.user.presentation.view.custom.*
import com.calnovo.baseapplication.user.presentation.view.fragment.SignInFormFragment
import com.calnovo.baseapplication.user.presentation.view.fragment.SignUpFragment
import com.google.android.material.textfield.TextInputLayout
import com.pastel.journal.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInActivityTest {
  /**
   * Passes "Sign in" as the title, which the options test checks, and "settings" as the source
   * screen that the Analytics events report. setup() takes the activity through create, start and
   * resume, so its views and first fragment exist when it returns.
   */
  private fun start(form: String): l_2 = Robolectric.buildActivity(l_2::class.java,
      l_2.newIntent(RuntimeEnvironment.getApplication(), "Sign in", "settings", form)).setup().get()

  /**
   * Each pass first runs the main looper's queued tasks, so results posted back to the main thread
   * are delivered, and then checks the condition. Otherwise it sleeps 10 ms so that work off the
   * main thread can move on. With 2000 passes of at least 10 ms, the test fails after roughly 20
   * seconds.
   */
  private fun waitFor(condition: () -> Boolean) {
    repeat(2000) {
      shadowOf(Looper.getMainLooper()).idle()
      if (condition()) return
      Thread.sleep(10)
    }
    fail("timed out")
  }

  /**
   * Reads the RecyclerView's attached child views, not its adapter, so only options that were laid
   * out are returned; the options test expects all six to be there.
   */
  private fun options(activity: l_2): List<View> {
    val list = activity.findViewById<RecyclerView>(R.id.fragment_signin_auth_options_rv)
    return (0 until list.childCount).map { list.getChildAt(it) }
  }

  /**
   * Button-style options have auth_option_button and label-style ones have
   * auth_option_label_action; when the first lookup gives null, the elvis falls back to the
   * second.
   */
  private fun click(option: View) = (option.findViewById<View>(R.id.auth_option_button)
      ?: option.findViewById(R.id.auth_option_label_action)).performClick()

  private fun form(activity: l_2) = activity.supportFragmentManager.findFragmentById(R.id.signin_container)

  /**
   * Login state lives in the application's user repository, so it outlasts the activity and is
   * shared by every activity started in the same test.
   */
  private fun isLogged(activity: Activity) =
      (activity.application as CalnovoApplication).applicationComponent.userRepository.isUserLogged()

  private fun type(activity: Activity, vararg fields: Pair<Int, String>) =
      fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }

  /**
   * Null when the layout shows no error.
   */
  private fun error(activity: Activity, id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()

  @Test
  fun optionsPageBuildsTheConfiguredViewsWithTheActivityAndInjectedPresenters() {
    val activity = start(l_2.FORM_OPTIONS)
    val views = options(activity)
    // getViewType is read through a cast to each view class, so a view that is neither an
    // AuthOptionButtonView nor an AuthOptionLabelView fails with a ClassCastException.
    assertEquals(listOf(0, 9, 2, 5, 10, 7), views.map { if (it is AuthOptionButtonView) it.getViewType() else (it as AuthOptionLabelView).getViewType() })
    // Each option's context must be the activity itself, not the application or a wrapper around
    // it.
    views.forEach { assertSame(activity, it.context) }
    // single() fails unless exactly one view of that kind is listed; the presenter is read only so
    // that the test fails if reading it throws.
    views.filterIsInstance<ZenithSignInButtonView>().single().presenter
    views.filterIsInstance<Auth0LoginView>().single().presenter
    views.filterIsInstance<FhPartialSignInButtonView>().single().presenter
    assertEquals("Sign in", activity.findViewById<TextView>(R.id.sign_in_title).text)
  }

  @Test
  fun zenithAndFhPartialClicksTrackAndOpenTheFormsInPlace() {
    val activity = start(l_2.FORM_OPTIONS)
    click(options(activity).first { it is ZenithSignInButtonView })
    // Fragment transactions run on the main looper, so the looper is idled before the container is
    // inspected.
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(form(activity) is SignInFormFragment)
    // Analytics events are checked through the log lines Robolectric captures under the Analytics
    // tag; source_screen carries the "settings" value passed in start.
    assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg == "event click_sign_in {source_screen=settings}" })

    // The back press must bring the options list back, or the FH partial option below could not be
    // found.
    activity.onBackPressed()
    shadowOf(Looper.getMainLooper()).idle()
    click(options(activity).first { it is FhPartialSignInButtonView })
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(form(activity) is SignUpFragment)
    // accountId_tip is expected to be visible on the form that the FH partial option opens.
    assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.accountId_tip).visibility)
    assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg == "event click_fh_sign_up {source_screen=settings}" })
  }

  @Test
  fun outsideTheSignInActivityTheZenithLabelStartsItOnTheForm() {
    // With a plain Activity as host, the label cannot swap fragments in place, so it must start
    // l_2; Robolectric records that intent for nextStartedActivity.
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val label = ZenithSignUpLabelView(activity, "shop")
    label.findViewById<View>(R.id.auth_option_label_action).performClick()
    val started = shadowOf(activity).nextStartedActivity
    assertEquals(l_2::class.java.name, started.component?.className)
    assertEquals(l_2.FORM_SIGN_UP, started.getStringExtra("EXTRA_FORM"))
    // The source screen comes from the label's constructor argument.
    assertEquals("shop", started.getStringExtra("EXTRA_SOURCE_SCREEN"))
  }

  @Test
  fun auth0AndFhSignInThroughTheirStandInsAndFinishWithOk() {
    // A fresh activity is built for each provider type, because the previous one has finished.
    for (type in listOf(Auth0LoginView::class.java, FhSignInButtonView::class.java)) {
      val activity = start(l_2.FORM_OPTIONS)
      click(options(activity).first { type.isInstance(it) })
      // The provider flow completes later, so the test polls until the activity finishes instead
      // of idling once.
      waitFor { activity.isFinishing }
      assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
      assertTrue(isLogged(activity))
    }
  }

  @Test
  fun signInAndSignUpStoreTheSessionAndFinishWithOk() {
    val signIn = start(l_2.FORM_SIGN_IN)
    // These credentials match the account that ZenithAccounts seeds with a password.
    type(signIn, R.id.email_field to "reader@example.com", R.id.password_field to "secret1")
    signIn.findViewById<Button>(R.id.sign_in_form_button).performClick()
    waitFor { signIn.isFinishing }
    assertEquals(Activity.RESULT_OK, shadowOf(signIn).resultCode)
    assertTrue(isLogged(signIn))

    val signUp = start(l_2.FORM_SIGN_UP)
    signUp.findViewById<View>(R.id.terms_of_service_button).performClick()
    // nextStartedActivity takes the intent started by the terms button off Robolectric's queue, so
    // this check runs before any sign-up request.
    assertEquals("https://www.pastel-journal.example/terms", shadowOf(signUp).nextStartedActivity.dataString)
    type(signUp, R.id.firstName_field to "Ada", R.id.lastName_field to "Byron", R.id.email_field to "ada@example.com",
        R.id.password_field to "secret2", R.id.confirm_password_field to "secret2")
    signUp.findViewById<View>(R.id.create_account_button).performClick()
    waitFor { signUp.isFinishing }
    assertEquals(Activity.RESULT_OK, shadowOf(signUp).resultCode)
  }

  @Test
  fun fieldErrorsShowOnTheFieldsWithoutARequest() {
    val activity = start(l_2.FORM_PARTIAL_SIGN_UP)
    // Only the first name is filled in correctly; the account id and last name are missing, the
    // e-mail is malformed and the passwords differ, so each other field rule gets one failing
    // case.
    type(activity, R.id.firstName_field to "Ada", R.id.email_field to "ada@", R.id.password_field to "secret2",
        R.id.confirm_password_field to "secret3")
    activity.findViewById<View>(R.id.create_account_button).performClick()
    // The errors are expected after a single idle with no polling; the isFinishing and isLogged
    // checks below show that no sign-up went through.
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals("This field is required", error(activity, R.id.accountId_tip))
    assertNull(error(activity, R.id.firstName_tip))
    assertEquals("This field is required", error(activity, R.id.lastName_tip))
    assertEquals("Enter a valid e-mail address", error(activity, R.id.email_tip))
    assertEquals("The passwords do not match", error(activity, R.id.confirm_password_tip))
    assertFalse(activity.isFinishing)
    assertFalse(isLogged(activity))
  }

  @Test
  fun wrongPasswordAndExistingEmailShowTheApiError() {
    val signIn = start(l_2.FORM_SIGN_IN)
    type(signIn, R.id.email_field to "reader@example.com", R.id.password_field to "wrong")
    val button = signIn.findViewById<Button>(R.id.sign_in_form_button)
    button.performClick()
    // The button is expected to be disabled while the request runs and enabled again on failure;
    // waiting for that is how the test knows the answer has arrived.
    waitFor { button.isEnabled }
    // The toast shows the message of the ApiError that ZenithAccounts throws when the password
    // differs.
    assertEquals("Invalid login or password", ShadowToast.getTextOfLatestToast())

    val signUp = start(l_2.FORM_SIGN_UP)
    type(signUp, R.id.firstName_field to "Ada", R.id.lastName_field to "Byron", R.id.email_field to "Reader@example.com",
        R.id.password_field to "secret2", R.id.confirm_password_field to "secret2")
    val create = signUp.findViewById<View>(R.id.create_account_button)
    create.performClick()
    waitFor { create.isEnabled }
    assertEquals("This e-mail address is already in use", ShadowToast.getTextOfLatestToast())
    // Both the failed sign-in and the failed sign-up leave the repository logged out.
    assertFalse(isLogged(signUp))
  }
}
