/*
 * Drives the password-reset screen. forgotPasswordProcess checks the email locally, shows loading,
 * runs the reset request through runTask and turns the outcome into one result callback on the
 * view, besides hiding loading. Failures are sorted by type: CalnovoException subtypes become API,
 * network or unexpected errors, and GigyaException becomes an authentication failure with its code
 * and message. Text overrides and the success message come from the interactor, with a built-in
 * string as the fallback.
 */
package com.calnovo.baseapplication.y.d.c

import android.util.Log
import com.pastel.journal.R
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.exception.GigyaException
import java.io.IOException

class ForgotPasswordPresenterImpl(
    private val viewContract: com.calnovo.baseapplication.y.d.e.c.ForgotPasswordView,
    private val forgotPasswordInteractor: com.calnovo.baseapplication.y.c.q.ForgotPasswordInteractor,
    private val coroutineDispatchers: f.k.d.c.a.CoroutineDispatchers
) : f.k.d.c.e.BasePresenter(), com.calnovo.baseapplication.y.d.e.c.ForgotPasswordPresenter {

    private fun handleSuccess() {
        viewContract.onSuccess()
    }

    private fun notifyUnexpectedError() {
        viewContract.onUnexpectedError()
    }

    private fun notifyNetworkError() {
        viewContract.onNetworkError()
    }

    private fun notifyIncorrectEmail() {
        viewContract.incorrectEmail()
    }

    private fun notifyAuthenticationFailedError(errorCode: String, errorMessage: String) {
        viewContract.onAuthenticationFailed(errorCode, errorMessage)
    }

    private fun showProgress() {
        viewContract.showLoading()
    }

    private fun hideProgress() {
        viewContract.hideLoading()
    }

    private fun handleCalnovoException(exception: CalnovoException) {
        when (exception) {
            is CalnovoErrorType.ApiError -> {
                // Reading the code or message can throw IOException, which is logged and shown as
                // an unexpected error. A null code or message is sent as an empty string.
                try {
                    notifyAuthenticationFailedError(exception.getErrorCode() ?: "", exception.getErrorMessage() ?: "")
                } catch (exception: IOException) {
                    Log.e(TAG, "onError: " + exception.message, exception)
                    notifyUnexpectedError()
                }
            }
            is CalnovoErrorType.NetworkError -> notifyNetworkError()
            else -> notifyUnexpectedError()
        }
    }

    /**
     * A rejected email stops the flow here, so no loading indicator is shown and no request is
     * sent.
     */
    private fun validateFields(email: String): Boolean {
        if (!forgotPasswordInteractor.validateEmail(email)) {
            notifyIncorrectEmail()
            return false
        }

        return true
    }

    override fun forgotPasswordProcess(email: String) {
        if (validateFields(email)) {
            showProgress()

            // On success the view gets onSuccess before hideLoading. On error, loading is hidden
            // first and then the error is dispatched.
            runTask({ forgotPasswordInteractor.forgotPassword(email) },
                    onSuccess = {
                        handleSuccess()
                        hideProgress()
                    },
                    onError = { error ->
                        hideProgress()
                        when (error) {
                            is CalnovoException -> handleCalnovoException(error)
                            is GigyaException -> notifyAuthenticationFailedError(
                                error.internalCode, error.localizedMessage ?: "")
                            else -> notifyUnexpectedError()
                        }
                    },
                    coroutineDispatchers = coroutineDispatchers
            )
        }
    }

    public override fun getTextsToOverride(): MutableMap<com.calnovo.baseapplication.y.c.ForgotPasswordText, Int> {
        return forgotPasswordInteractor.overrideTexts()
    }

    /**
     * A null override falls back to password_reset_message.
     */
    public override fun forgotPasswordSuccessMessage(): Int {
        return forgotPasswordInteractor.overridePasswordSuccessMessage()
                ?: R.string.password_reset_message
    }

    public override fun onLoadingCancelled() {
        hideProgress()
        onDestroy()
    }
}
