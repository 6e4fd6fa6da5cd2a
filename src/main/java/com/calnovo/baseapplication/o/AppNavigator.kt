/*
 * Wraps an Activity, and optionally a Fragment, to open the app's screens and outside pages by
 * intent. Plain navigations go through start, which calls activity.startActivity. Navigations that
 * expect a result go through startForResult, so the result reaches the fragment when one was given
 * and the activity otherwise. Every URL navigation ends in the public openUrl, which sends an
 * ACTION_VIEW intent; the resource-id variants first resolve the string through the activity.
 */
package com.calnovo.baseapplication.o

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.home.presentation.view.activity.PublicationItemsActivity
import com.calnovo.baseapplication.purchases.presentation.activity.AddPaymentMethodActivity
import com.calnovo.baseapplication.purchases.presentation.activity.PaymentSummaryActivity
import com.calnovo.baseapplication.settings.presentation.SettingsListActivity
import com.calnovo.baseapplication.settings.presentation.SyncLibraryActivity
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity
import com.calnovo.baseapplication.user.presentation.view.activity.l_2
import com.pastel.journal.R

/** Opens the app's screens and outside pages; for-result starts go through [fragment] when given. */
class AppNavigator(private val activity: Activity, private val fragment: Fragment? = null) {

  private fun start(intent: Intent) = activity.startActivity(intent)

  /**
   * Fragment.startActivityForResult routes onActivityResult back to that fragment. Without one,
   * the activity receives the result for the same requestCode.
   */
  private fun startForResult(intent: Intent, requestCode: Int) {
    if (fragment != null) fragment.startActivityForResult(intent, requestCode)
    else activity.startActivityForResult(intent, requestCode)
  }

  /**
   * Uri.parse does not validate the string, so the choice of app and any failure are left to the
   * system's ACTION_VIEW resolution.
   */
  fun openUrl(url: String) = start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

  /**
   * A private Int overload, so callers holding a string resource id reach the same path as callers
   * holding a literal URL.
   */
  private fun openUrl(urlRes: Int) = openUrl(activity.getString(urlRes))

  /**
   * screenName must be the name of a SettingsScreen constant, because SettingsListActivity passes
   * it to SettingsScreen.valueOf, which throws on any other text.
   */
  fun navigateToScreen(title: String, screenName: String) =
      start(SettingsListActivity.newIntent(activity, title, screenName))

  fun navigateToSyncLibrary() = start(Intent(activity, SyncLibraryActivity::class.java))

  /**
   * Always uses l_2.FORM_OPTIONS as the form and waits for a result. navigateToSignIn below starts
   * without a result and lets the caller pick the form.
   */
  fun navigateToSignInForResult(title: String, sourceScreen: String, requestCode: Int) =
      startForResult(l_2.newIntent(activity, title, sourceScreen, l_2.FORM_OPTIONS), requestCode)

  fun navigateToSignIn(sourceScreen: String, form: String) =
      start(l_2.newIntent(activity, activity.getString(R.string.authentication_sign_in_tab), sourceScreen, form))

  /**
   * With CLEAR_TOP and SINGLE_TOP, an existing HomeActivity in the task is kept: the activities
   * above it are closed and it receives this intent in onNewIntent, with the library-tab extra,
   * instead of a new instance being created.
   */
  fun navigateToHomeAndSelectLibraryTab(requestCode: Int) = startForResult(
      Intent(activity, HomeActivity::class.java)
          .putExtra(HomeActivity.EXTRA_SELECT_TAB, HomeActivity.TAB_LIBRARY)
          .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),
      requestCode)

  /**
   * The extra key is written out here, but it is the same text as
   * AddPaymentMethodActivity.EXTRA_SOURCE_SCREEN.
   */
  fun navigateToPaymentInfo(sourceScreen: String) = start(
      Intent(activity, PaymentSummaryActivity::class.java).putExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN", sourceScreen))

  fun navigateToAddPaymentMethod(action: String, sourceScreen: String, paymentMethodType: String, requestCode: Int) =
      startForResult(AddPaymentMethodActivity.newIntent(activity, action, sourceScreen, paymentMethodType), requestCode)

  fun navigateToPublicationItems(title: String, listCode: String?, categoryId: Int?) =
      start(PublicationItemsActivity.newIntent(activity, title, listCode, categoryId))

  fun navigateToThirdPartyLibraries() = start(Intent(activity, ThirdPartyLibrariesActivity::class.java))

  fun navigateToTermsOfService(titleRes: Int, url: String) = openUrl(url)

  fun navigateToPrivacyPolicy(titleRes: Int, url: String) = openUrl(url)

  fun navigateToCCPA(titleRes: Int, urlRes: Int) = openUrl(urlRes)

  fun navigateToDoNotSellMyData(titleRes: Int, urlRes: Int) = openUrl(urlRes)

  fun navigateToExternalUrl(titleRes: Int, urlRes: Int) = openUrl(urlRes)

  /** The contact page with the device details as query parameters. */
  fun navigateToContactUsUrl(titleRes: Int, urlRes: Int, query: Map<String, String>) {
    // buildUpon keeps the configured URL's path and any query it already has. For example, a base
    // whose query is a=1 plus the map {b=2} ends with ?a=1&b=2, and appendQueryParameter encodes
    // each key and value.
    val uri = Uri.parse(activity.getString(urlRes)).buildUpon()
    query.forEach { (key, value) -> uri.appendQueryParameter(key, value) }
    openUrl(uri.build().toString())
  }

  /** An e-mail to the contact address through a chooser; [errorRes] is shown when nothing can send it. */
  fun navigateToContactUsEmail(emailRes: Int, chooserTitleRes: Int, subjectRes: Int, errorRes: Int, body: String) {
    // ACTION_SENDTO with a mailto: URI limits the handlers to e-mail apps. The subject and body
    // travel as extras rather than in the URI.
    val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(emailRes)))
        .putExtra(Intent.EXTRA_SUBJECT, activity.getString(subjectRes))
        .putExtra(Intent.EXTRA_TEXT, body)
    // Wrapping the intent in a chooser lets the user pick a mail app each time. The catch turns an
    // ActivityNotFoundException raised by startActivity into a message instead of a crash.
    try {
      start(Intent.createChooser(email, activity.getString(chooserTitleRes)))
    } catch (e: ActivityNotFoundException) {
      // This Toast.makeText overload takes the string resource id directly.
      Toast.makeText(activity, errorRes, Toast.LENGTH_LONG).show()
    }
  }
}
