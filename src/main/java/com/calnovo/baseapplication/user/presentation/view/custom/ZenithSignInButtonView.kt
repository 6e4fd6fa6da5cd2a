/*
 * Builds the Zenith sign-in button around a ZenithPresenter injected through a
 * ZenithAuthComponent. The constructor only injects and customizes, leaving the button text at
 * whatever the superclass default is. A click either opens the sign-in form inside an l_2 host or
 * asks the presenter to start Zenith sign-in for the source screen, and trackEvent reports a
 * sign-in click.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.app.Activity
import android.content.Context
import android.util.Log

import com.pastel.journal.R
import com.calnovo.baseapplication.i.b.ZenithAuthComponent
import com.calnovo.baseapplication.i.c.ZenithAuthModule
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication

import javax.inject.Inject

class ZenithSignInButtonView(context: Context, paramSourceScreen: String) :
        AuthOptionButtonView(context, paramSourceScreen),
        OnAuthLoginClickListener {

    private val TAG = ZenithSignInButtonView::class.java.name

    @Inject
    lateinit var presenter: ZenithPresenter

    init {
        initializeInjector()
        customize(context, this)
    }

    override fun initializeInjector() {
        val builder = ZenithAuthComponent.builder()
        builder.applicationComponent((context.applicationContext as CalnovoApplication).applicationComponent)
        builder.zenithAuthModule(ZenithAuthModule())
        if (context is Activity)
            builder.activityModule(com.calnovo.baseapplication.i.c.ActivityModule(context as Activity))
        else
            Log.e(TAG, "Non appropiate context to inject module")
        builder.build().inject(this)
    }

    override fun getViewType() = AuthOptionsAdapter.ZENITH_SIGN_IN_BUTTON

    /**
     * The context must be an Activity, or the cast throws before any branch runs; the check on l_2
     * happens after that cast.
     */
    override fun onAuthLoginClicked() {
        (context as Activity).let {
            // Inside the auth activity the form is shown in place; elsewhere the presenter starts the flow
            if (it is com.calnovo.baseapplication.user.presentation.view.activity.l_2) {
                it.goToSignInFormFragment()
            } else {
                // Not reached when the host is an l_2, so no presenter flow starts in that case.
                presenter.signInZenith(paramSourceScreen)
            }
        }
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_in, paramSourceScreen)
    }

}
