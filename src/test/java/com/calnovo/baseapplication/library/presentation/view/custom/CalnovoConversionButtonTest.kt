/*
 * Checks the label colour of CalnovoConversionButton: it is white when inflated in the
 * empty-library layout and black when built in code, and setButtonAsSecondary and
 * setButtonAsPrimary switch it between black and white.
 */
package com.calnovo.baseapplication.library.presentation.view.custom

import android.graphics.Color
import android.view.LayoutInflater
import com.calnovo.baseapplication.g.EmptyLibraryBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CalnovoConversionButtonTest {
  @Test
  fun labelIsWhiteOnPrimaryAndBlackOnSecondary() {
    val context = RuntimeEnvironment.getApplication()
    val primary = EmptyLibraryBinding.inflate(LayoutInflater.from(context)).buttonCtaEmptyLibrary
    assertEquals(Color.WHITE, primary.currentTextColor)
    assertEquals(Color.BLACK, CalnovoConversionButton(context, null).currentTextColor)
    primary.setButtonAsSecondary(context)
    assertEquals(Color.BLACK, primary.currentTextColor)
    primary.setButtonAsPrimary(context)
    assertEquals(Color.WHITE, primary.currentTextColor)
    // Setting the text after setButtonAsPrimary keeps the white label, so a text change does not
    // reset the style.
    primary.text = "Go"
    assertEquals(Color.WHITE, primary.currentTextColor)
  }
}
