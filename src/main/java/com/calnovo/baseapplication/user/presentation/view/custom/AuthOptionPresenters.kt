package com.calnovo.baseapplication.user.presentation.view.custom

import android.util.Log
import android.util.SparseArray
import androidx.annotation.StringRes
import com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository
import com.calnovo.baseapplication.user.domain.ProviderSignIn
import com.calnovo.baseapplication.user.presentation.view.activity.l_2
import com.pastel.journal.R
import f.k.d.c.a.CoroutineDispatchers

/** Common part of the sign-in option presenters; [activityModule] is null when the view had no Activity. */
abstract class AuthOptionPresenter(
    private val analytics: CalnovoAnalyticsRepository,
    protected val activityModule: com.calnovo.baseapplication.i.c.ActivityModule?
) : f.k.d.c.e.BasePresenter() {

  /** The option's click event, named by [eventRes], with the screen that showed the option. */
  fun trackEvent(@StringRes eventRes: Int, sourceScreen: String) {
    analytics.trackEvent(eventRes, SparseArray<String>().apply { put(R.string.an_param_source_screen, sourceScreen) })
  }

  /** Starts the sign-in activity on [form]. */
  protected fun openForm(sourceScreen: String, form: String) {
    activityModule?.appNavigator?.navigateToSignIn(sourceScreen, form) ?: Log.e(TAG, "No activity to open $form")
  }
}

/** Signs in through a provider, stores the session and, inside the sign-in activity, finishes it. */
abstract class ProviderSignInPresenter(
    analytics: CalnovoAnalyticsRepository,
    activityModule: com.calnovo.baseapplication.i.c.ActivityModule?,
    private val provider: ProviderSignIn,
    private val userRepository: f.k.c.i.d.e.UserRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : AuthOptionPresenter(analytics, activityModule) {

  protected fun signInWithProvider() {
    runTask({ provider.signIn() },
        onSuccess = {
          userRepository.saveSession(it.token, it.email)
          (activityModule?.activity as? l_2)?.onSignedIn()
        },
        onError = { (activityModule?.activity as? l_2)?.showError(it) ?: Log.e(TAG, "Sign-in failed", it) },
        coroutineDispatchers = coroutineDispatchers)
  }
}

/** Auth0 presenter: the hosted login handles both sign-in and sign-up. */
class Auth0Presenter(
    analytics: CalnovoAnalyticsRepository,
    activityModule: com.calnovo.baseapplication.i.c.ActivityModule?,
    provider: ProviderSignIn,
    userRepository: f.k.c.i.d.e.UserRepository,
    coroutineDispatchers: CoroutineDispatchers
) : ProviderSignInPresenter(analytics, activityModule, provider, userRepository, coroutineDispatchers) {
  fun signInAuth0() {
    signInWithProvider()
  }
}

class FhSignInPresenter(
    analytics: CalnovoAnalyticsRepository,
    activityModule: com.calnovo.baseapplication.i.c.ActivityModule?,
    provider: ProviderSignIn,
    userRepository: f.k.c.i.d.e.UserRepository,
    coroutineDispatchers: CoroutineDispatchers
) : ProviderSignInPresenter(analytics, activityModule, provider, userRepository, coroutineDispatchers) {
  fun signInFH(sourceScreen: String) {
    signInWithProvider()
  }
}

/** FH partial sign-in presenter: opens the partial sign-up form. */
class FhPartialSignInPresenter(analytics: CalnovoAnalyticsRepository, activityModule: com.calnovo.baseapplication.i.c.ActivityModule?) :
    AuthOptionPresenter(analytics, activityModule) {
  fun partialSignInFH(sourceScreen: String) = openForm(sourceScreen, l_2.FORM_PARTIAL_SIGN_UP)
}

/** Zenith presenter: opens the sign-in or sign-up form. */
class ZenithPresenter(analytics: CalnovoAnalyticsRepository, activityModule: com.calnovo.baseapplication.i.c.ActivityModule?) :
    AuthOptionPresenter(analytics, activityModule) {
  fun signInZenith(sourceScreen: String) = openForm(sourceScreen, l_2.FORM_SIGN_IN)

  fun signUpZenith(sourceScreen: String) = openForm(sourceScreen, l_2.FORM_SIGN_UP)
}
