/*
 * Sets the button's label to white or black, whichever ColorUtils judges readable on colorAccent
 * when the button is primary or on white otherwise. The primary flag comes from the
 * conversionPrimary XML attribute through initialize, or from setButtonAsPrimary and
 * setButtonAsSecondary. The label colour is chosen again after each constructor, each setText and
 * each of those two setters.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pastel.journal.R
import com.calnovo.baseapplication.c.b.i.ColorUtils

class CalnovoConversionButton : Button {

    constructor(context: Context) : super(context) {
        checkBackgroundLuminosity(context)
    }

    private var attrs: AttributeSet? = null
    private var defStyleAttr: Int = 0
    private var isPrimary: Boolean = false


    /**
     * Reads the attributes before choosing the label colour, so the check sees the XML primary
     * flag. With a null context the colour check is skipped and isPrimary stays false.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initialize(context, attrs)

        context?.let {
            checkBackgroundLuminosity(context)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr
    ) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize(context, attrs)

        context?.let {
            checkBackgroundLuminosity(context)
        }
    }

    /**
     * Runs the colour check on every text change, so text set later still gets a label colour that
     * matches isPrimary.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)

        checkBackgroundLuminosity(context)
    }

    // Picks a white or black label depending on which one stays readable on the button background
    private fun checkBackgroundLuminosity(context: Context) {

        context.run {
            val backgroundColor = ContextCompat.getColor(context, if (isPrimary) R.color.colorAccent else android.R.color.white)

            if (ColorUtils.isVisibleWithWhiteLabel(backgroundColor)) {
                setTextColor(ContextCompat.getColor(context, android.R.color.white))
            } else {
                setTextColor(ContextCompat.getColor(context, android.R.color.black))
            }
        }
    }

    fun initialize(context: Context?, attrs: AttributeSet?) {

        // This is null when context is null. The lookup passes 0 for both the default style
        // attribute and the default style resource, so defStyleAttr has no effect here.
        val styledAttributes = context?.theme?.obtainStyledAttributes(
            attrs,
            R.styleable.CalnovoConversionButton,
            0, 0
        )

        try {
            // conversionPrimary falls back to false when the
            // context is null or the attribute is absent.
            isPrimary = styledAttributes?.getBoolean(R.styleable.CalnovoConversionButton_conversionPrimary, false)?: false
        } finally {
            styledAttributes?.recycle()
        }
    }

    /**
     * Sets the flag before the check so the colour matches the new state. The check reads
     * isPrimary, not the background drawable set afterwards.
     */
    fun setButtonAsPrimary(context: Context) {

        this.isPrimary = true
        checkBackgroundLuminosity(context)
        setBackgroundResource(R.drawable.button_solid_primary_background)
    }

    fun setButtonAsSecondary(context: Context) {

        this.isPrimary = false
        checkBackgroundLuminosity(context)
        setBackgroundResource(R.drawable.button_solid_secondary_background)
    }
}
