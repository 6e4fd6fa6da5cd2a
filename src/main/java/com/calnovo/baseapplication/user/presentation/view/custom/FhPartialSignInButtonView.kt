package com.calnovo.baseapplication.user.presentation.view.custom

import android.app.Activity
import android.content.Context
import android.util.Log

import com.pastel.journal.R
import com.calnovo.baseapplication.i.c.c4
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication

import javax.inject.Inject

class FhPartialSignInButtonView(context: Context, paramSourceScreen: String) :
        w(context, paramSourceScreen),
        x {

    private val TAG = FhPartialSignInButtonView::class.java.name

    @Inject
    lateinit var presenter: g_2

    init {
        // Inject first so presenter is assigned before customize is handed this view.
        initializeInjector()
        // The label uses fh_sign_in_button, while the click is tracked as an_click_fh_sign_up.
        setButtonTextResId(R.string.fh_sign_in_button)
        customize(context, this)
    }

    override fun initializeInjector() {
        val builder = com.calnovo.baseapplication.i.b.v.builder()
        val application = context.applicationContext as CalnovoApplication
        builder.applicationComponent(application.applicationComponent)
        builder.fHAuthActionsModule(c4())
        // A non-Activity context only logs; injection still completes.
        if (context is Activity)
            builder.activityModule(com.calnovo.baseapplication.i.c.a(context as Activity))
        else
            Log.e(TAG, "Non appropiate context to inject module")
        builder.build().inject(this)
    }

    override fun getViewType() = 7

    /**
     * The click requires an Activity context. The cast throws ClassCastException for any other
     * context, although injection tolerates one.
     */
    override fun onAuthLoginClicked() {
        (context as Activity).let {
            // Inside the auth activity the partial sign-up is shown in place; elsewhere the presenter starts the flow
            if (it is com.calnovo.baseapplication.user.presentation.view.activity.l_2) {
                it.goToPartialSignUpFragment()
            } else {
                // The source screen given at construction is forwarded to the presenter.
                presenter.partialSignInFH(paramSourceScreen)
            }
        }
    }

    override fun trackEvent(paramSourceScreen: String) {
        presenter.trackEvent(R.string.an_click_fh_sign_up, paramSourceScreen)
    }

}
