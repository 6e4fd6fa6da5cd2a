package com.calnovo.baseapplication.c.b.i

import android.graphics.Color

object ColorUtils {
  /** True when white text contrasts at least as well as black on [color]. */
  fun isVisibleWithWhiteLabel(color: Int): Boolean =
      androidx.core.graphics.ColorUtils.calculateContrast(Color.WHITE, color or OPAQUE) >=
          androidx.core.graphics.ColorUtils.calculateContrast(Color.BLACK, color or OPAQUE)

  private const val OPAQUE = 0xFF shl 24
}
