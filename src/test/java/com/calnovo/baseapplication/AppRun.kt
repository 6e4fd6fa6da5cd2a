/*
 * Robolectric run that launches the app's launcher activity on a 360x640dp xhdpi screen with
 * native graphics and lets the main looper settle. It then prints each visible non-blank text and
 * saves a PNG of the window to target/screen.png. The activity class is taken from the launch
 * intent, so the run follows whichever activity the manifest names as launcher.
 */
package com.calnovo.baseapplication

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Starts the app from its launcher, prints the visible texts and writes target/screen.png (README). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppRun {
  @Test
  fun run() {
    val context = RuntimeEnvironment.getApplication()
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    val activity = Robolectric.buildActivity(type, intent).setup().get()
    // About one second of real time in 40 steps, idling the main looper after each one so that
    // posted work can finish.
    repeat(40) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() }
    val root = activity.window.decorView
    texts(root).forEach { println(it) }
    // coerceAtLeast(1) keeps createBitmap from throwing when the decor view has zero width or
    // height.
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("Screen written to target/screen.png")
  }

  /**
   * Hidden views and their subtrees add nothing; views that are neither text views nor groups add
   * nothing either.
   */
  private fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }
}
