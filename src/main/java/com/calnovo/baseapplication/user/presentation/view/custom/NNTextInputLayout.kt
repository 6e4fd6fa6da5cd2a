package com.calnovo.baseapplication.user.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/** The text input layout of the sign-up form fields. */
class NNTextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        TextInputLayout(context, attrs)
