/*
 * Builds an Auth0 sign-in option button. It injects its Auth0Presenter through an
 * Auth0AuthComponent, then customizes itself with this view as the click handler. A click starts
 * Auth0 sign-in, and trackEvent reports a sign-in click together with the source screen.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.app.Activity
import android.content.Context
import android.util.Log

import com.pastel.journal.R
import com.calnovo.baseapplication.i.c.Auth0AuthModule
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication

import javax.inject.Inject

class Auth0LoginView(context: Context, paramSourceScreen: String) :
        AuthOptionButtonView(context, paramSourceScreen),
        OnAuthLoginClickListener {

    private val TAG = Auth0LoginView::class.java.name

    /**
     * Set only by inject(this) in initializeInjector; as a lateinit property it throws if read
     * before that call.
     */
    @Inject
    lateinit var presenter: Auth0Presenter

    init {
        initializeInjector()
        customize(context, this)
    }

    override fun initializeInjector() {
        val builder = com.calnovo.baseapplication.i.b.Auth0AuthComponent.builder()
        builder.applicationComponent((context.applicationContext as CalnovoApplication).applicationComponent)
        builder.auth0AuthModule(Auth0AuthModule())
        // With a non-Activity context the activity module is skipped and only an error is logged,
        // but the component is still built and injection still runs.
        if (context is Activity)
            builder.activityModule(com.calnovo.baseapplication.i.c.ActivityModule(context as Activity))
        else
            Log.e(TAG, "Non appropiate context to inject module")
        builder.build().inject(this)
    }

    override fun getViewType() = AuthOptionsAdapter.AUTH0_LOGIN

    override fun onAuthLoginClicked() = presenter.signInAuth0()

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_in, paramSourceScreen)
    }

}
