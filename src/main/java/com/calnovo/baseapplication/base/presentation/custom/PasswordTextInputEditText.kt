/*
 * An edit text that starts with password masking turned on.
 */
package com.calnovo.baseapplication.base.presentation.custom

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/** A text field whose input is a masked password. */
class PasswordTextInputEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        TextInputEditText(context, attrs) {

    /**
     * This runs after the superclass constructor has applied the XML attributes, so any
     * android:inputType in the layout is replaced.
     */
    init {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
}
