/*
 * Builds a two-part Auth0 label: a "have account" title plus a sign-up action. Injection of the
 * Auth0Presenter runs first, the label texts are set next, and customize is called last with this
 * view as the action-label listener. Tapping the action calls the same presenter method,
 * signInAuth0, that Auth0LoginView uses, while trackEvent reports a sign-up click.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.app.Activity
import android.content.Context
import android.util.Log

import com.pastel.journal.R
import com.calnovo.baseapplication.i.c.Auth0AuthModule
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication

import javax.inject.Inject

class Auth0SignUpLabelView(context: Context, paramSourceScreen: String) :
        AuthOptionLabelView(context, paramSourceScreen),
        OnAuthActionLabelClickListener {

    private val TAG = Auth0SignUpLabelView::class.java.name

    @Inject
    lateinit var presenter: Auth0Presenter

    init {
        initializeInjector()
        // Both label texts are string resource ids, one from the SDK's resources and one from the
        // app's, and they are set before customize runs.
        setLabelTitleResId(com.calnovo.sdk.R.string.calnovo_have_account)
        setLabelActionResId(R.string.sign_up_button)
        customize(context, this)
    }

    override fun initializeInjector() {
        val builder = com.calnovo.baseapplication.i.b.Auth0AuthComponent.builder()
        builder.applicationComponent((context.applicationContext as CalnovoApplication).applicationComponent)
        builder.auth0AuthModule(Auth0AuthModule())
        if (context is Activity)
            builder.activityModule(com.calnovo.baseapplication.i.c.ActivityModule(context as Activity))
        else
            Log.e(TAG, "Non appropiate context to inject module")
        builder.build().inject(this)
    }

    /**
     * Returns this option's AuthOptionsAdapter type constant, distinct from the one Auth0LoginView
     * returns.
     */
    override fun getViewType() = AuthOptionsAdapter.AUTH0_SIGN_UP_LABEL

    override fun onAuthActionLabelClicked() = presenter.signInAuth0()

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_up, paramSourceScreen)
    }

}
