package com.calnovo.baseapplication.user.presentation.view.custom

import android.app.Activity
import android.content.Context
import android.util.Log

import com.pastel.journal.R
import com.calnovo.baseapplication.i.c.k1
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication

import javax.inject.Inject

class Auth0LoginView(context: Context, paramSourceScreen: String) :
        w(context, paramSourceScreen),
        x {

    private val TAG = Auth0LoginView::class.java.name

    @Inject
    lateinit var presenter: a

    init {
        // Injection runs first. The lateinit presenter throws UninitializedPropertyAccessException
        // if read before it is assigned, and customize is handed this view.
        initializeInjector()
        customize(context, this)
    }

    override fun initializeInjector() {
        val builder = com.calnovo.baseapplication.i.b.m.builder()
        val application = context.applicationContext as CalnovoApplication
        builder.applicationComponent(application.applicationComponent)
        builder.auth0AuthModule(k1())
        // A non-Activity context only logs. The component is still built and injected, just
        // without the activity module.
        if (context is Activity)
            builder.activityModule(com.calnovo.baseapplication.i.c.a(context as Activity))
        else
            Log.e(TAG, "Non appropiate context to inject module")
        builder.build().inject(this)
    }

    /**
     * Each view class here returns its own type id.
     */
    override fun getViewType() = 2

    override fun onAuthLoginClicked() = presenter.signInAuth0()

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_in, paramSourceScreen)
    }

}
