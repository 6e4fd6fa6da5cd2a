package com.calnovo.baseapplication.c.b.d

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object IconUtils {
  /** The drawable faded by the colour's alpha, keeping its own colours, or null when it cannot be loaded. */
  fun tintIcon(context: Context, iconId: Int, colorId: Int): Drawable? =
      ContextCompat.getDrawable(context, iconId)?.let { DrawableCompat.wrap(it.mutate()) }
          ?.also { DrawableCompat.setTint(it, ContextCompat.getColor(context, colorId)); DrawableCompat.setTintMode(it, PorterDuff.Mode.DST_IN) }
}
