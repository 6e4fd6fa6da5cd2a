/*
 * Builds the partial FH sign-in button. It injects a FhPartialSignInPresenter through a
 * FhAuthActionsComponent, sets the button text, then customizes itself as its own click listener.
 * On click it picks a path by the type of the hosting activity: an l_2 host switches to its
 * partial sign-up fragment, and any other host asks the presenter to start partial FH sign-in for
 * the source screen.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

import android.app.Activity
import android.content.Context
import android.util.Log

import com.pastel.journal.R
import com.calnovo.baseapplication.i.c.FhAuthActionsModule
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication

import javax.inject.Inject

class FhPartialSignInButtonView(context: Context, paramSourceScreen: String) :
        AuthOptionButtonView(context, paramSourceScreen),
        OnAuthLoginClickListener {

    private val TAG = FhPartialSignInButtonView::class.java.name

    @Inject
    lateinit var presenter: FhPartialSignInPresenter

    init {
        initializeInjector()
        setButtonTextResId(R.string.fh_sign_in_button)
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

    override fun getViewType() = AuthOptionsAdapter.FH_PARTIAL_SIGN_IN_BUTTON

    /**
     * Requires the view's context to be an Activity, because the cast throws ClassCastException
     * for any other context.
     */
    override fun onAuthLoginClicked() {
        (context as Activity).let {
            // Inside the auth activity the partial sign-up is shown in place; elsewhere the presenter starts the flow
            if (it is com.calnovo.baseapplication.user.presentation.view.activity.l_2) {
                it.goToPartialSignUpFragment()
            } else {
                // paramSourceScreen here is the inherited property, since the constructor
                // parameter is not declared as a property and cannot be read in a member function.
                presenter.partialSignInFH(paramSourceScreen)
            }
        }
    }

    override fun trackEvent(paramSourceScreen: String) {
        // Reports an FH sign-up click event, even though the button text is set to the FH sign-in
        // string.
        presenter.trackEvent(R.string.an_click_fh_sign_up, paramSourceScreen)
    }

}
