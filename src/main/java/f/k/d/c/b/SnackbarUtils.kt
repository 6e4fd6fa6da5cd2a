package f.k.d.c.b

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.pastel.journal.R

object SnackbarUtils {
  /**
   * A snackbar over the activity's content, above its bottom navigation if it has one, its text limited to
   * [maxLines]; null without content.
   */
  fun make(activity: Activity, message: String, duration: Int, maxLines: Int): Snackbar? {
    val content = activity.findViewById<View>(android.R.id.content) ?: return null
    return Snackbar.make(content, message, duration).apply {
      anchorView = activity.findViewById(R.id.home_bottom_navigation)
      view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = maxLines
    }
  }
}
