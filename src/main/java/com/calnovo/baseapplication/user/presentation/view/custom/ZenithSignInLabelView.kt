/*
 * Builds the Zenith "already have an account" label with a sign-in action. It injects a
 * ZenithPresenter, sets the title and action texts, and then customizes itself as the label-click
 * listener. Its click handling matches ZenithSignInButtonView: an l_2 host shows the sign-in form
 * fragment, and any other Activity host starts Zenith sign-in through the presenter. Taps are
 * tracked under the same sign-in event id that the button uses.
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

class ZenithSignInLabelView(context: Context, paramSourceScreen: String) :
        AuthOptionLabelView(context, paramSourceScreen),
        OnAuthActionLabelClickListener {

    private val TAG = ZenithSignInButtonView::class.java.name

    @Inject
    lateinit var presenter: ZenithPresenter

    init {
        initializeInjector()
        // The title comes from the SDK's resources and the action from the app's, and both are set
        // after injection and before customize.
        setLabelTitleResId(com.calnovo.sdk.R.string.calnovo_already_have_account)
        setLabelActionResId(R.string.sign_in_button)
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

    override fun getViewType() = AuthOptionsAdapter.ZENITH_SIGN_IN_LABEL

    /**
     * Fires only for the action part of the label; the Activity cast throws if the view was
     * created with a non-Activity context.
     */
    override fun onAuthActionLabelClicked() {
        (context as Activity).let {
            // Inside the auth activity the form is shown in place; elsewhere the presenter starts the flow
            if (it is com.calnovo.baseapplication.user.presentation.view.activity.l_2) {
                it.goToSignInFormFragment()
            } else {
                // Passes the inherited source-screen property so the presenter can attribute the
                // flow to the screen that showed this label.
                presenter.signInZenith(paramSourceScreen)
            }
        }
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_sign_in, paramSourceScreen)
    }

}
