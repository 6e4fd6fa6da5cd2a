/*
 * Builds the full FH sign-in button. It injects a FhSignInPresenter through the same
 * FhAuthActionsComponent that the partial variant uses, then sets the generic sign-in text and
 * customizes itself. Unlike the partial button, a click always goes straight to the presenter,
 * whatever activity hosts the view.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.app.Activity
import android.content.Context
import android.util.Log

import com.pastel.journal.R
import com.calnovo.baseapplication.i.c.FhAuthActionsModule
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication

import javax.inject.Inject

class FhSignInButtonView(context: Context, paramSourceScreen: String) :
        AuthOptionButtonView(context, paramSourceScreen),
        OnAuthLoginClickListener {

    private val TAG = FhPartialSignInButtonView::class.java.name

    @Inject
    lateinit var presenter: FhSignInPresenter

    init {
        initializeInjector()
        setButtonTextResId(R.string.sign_in_button)
        customize(context, this)
    }

    override fun initializeInjector() {
        val builder = com.calnovo.baseapplication.i.b.FhAuthActionsComponent.builder()
        builder.applicationComponent((context.applicationContext as CalnovoApplication).applicationComponent)
        builder.fhAuthActionsModule(FhAuthActionsModule())
        if (context is Activity)
            builder.activityModule(com.calnovo.baseapplication.i.c.ActivityModule(context as Activity))
        else
            Log.e(TAG, "Non appropiate context to inject module")
        builder.build().inject(this)
    }

    override fun getViewType() = AuthOptionsAdapter.FH_SIGN_IN_BUTTON

    /**
     * Uses the inherited paramSourceScreen property and needs no Activity cast, so it also works
     * when the view sits in a non-Activity context.
     */
    override fun onAuthLoginClicked() = presenter.signInFH(paramSourceScreen)

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_fh_sign_in, paramSourceScreen)
    }

}
