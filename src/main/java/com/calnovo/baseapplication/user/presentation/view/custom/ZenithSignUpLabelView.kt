/*
 * Builds the Zenith "have account" label with a sign-up action. It follows the same inject, set
 * texts, then customize order as the other label views, with this view as the listener. A tap
 * opens the sign-up form fragment in an l_2 host, or otherwise asks the presenter for Zenith
 * sign-up, and trackEvent reports a sign-up click.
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

class ZenithSignUpLabelView(context: Context, paramSourceScreen: String) :
        AuthOptionLabelView(context, paramSourceScreen),
        OnAuthActionLabelClickListener {

    private val TAG = ZenithSignInButtonView::class.java.name

    @Inject
    lateinit var presenter: ZenithPresenter

    init {
        initializeInjector()
        // Reuses the same SDK title string as Auth0SignUpLabelView, paired here with the app's
        // sign-up action text.
        setLabelTitleResId(com.calnovo.sdk.R.string.calnovo_have_account)
        setLabelActionResId(R.string.sign_up_button)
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

    override fun getViewType() = AuthOptionsAdapter.ZENITH_SIGN_UP_LABEL

    /**
     * Needs an Activity context for the cast. This is the only Zenith view here that routes to
     * sign-up rather than sign-in, in both branches.
     */
    override fun onAuthActionLabelClicked() {
        (context as Activity).let {
            // Inside the auth activity the form is shown in place; elsewhere the presenter starts the flow
            if (it is com.calnovo.baseapplication.user.presentation.view.activity.l_2) {
                it.goToSignUpFormFragment()
            } else {
                // Calls signUpZenith, not signInZenith, with the inherited paramSourceScreen
                // property.
                presenter.signUpZenith(paramSourceScreen)
            }
        }
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_up, paramSourceScreen)
    }

}
