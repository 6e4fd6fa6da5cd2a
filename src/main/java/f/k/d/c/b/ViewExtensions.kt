/*
 * View visibility helpers, list setup, and a ghost mode that draws grey placeholder rows under an
 * empty RecyclerView. Ghost mode stores its item decoration in the view's R.id.ghost_mode tag, so
 * that start and stop both find the same instance.
 */
package f.k.d.c.b

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pastel.journal.R

fun View.hide() {
  visibility = View.GONE
}

fun View.show() {
  visibility = View.VISIBLE
}

/** List setup: a vertical list unless a layout manager is already set. */
fun RecyclerView.ensureLayoutManager() {
  if (layoutManager == null) layoutManager = LinearLayoutManager(context)
}

/** Ghost mode: placeholder rows drawn while the list has nothing to show. */
fun RecyclerView.startGhostMode() {
  // Already in ghost mode: returning here keeps a second decoration from being added.
  if (getTag(R.id.ghost_mode) != null) return
  val ghost = GhostRows()
  setTag(R.id.ghost_mode, ghost)
  addItemDecoration(ghost)
}

/** Ends ghost mode. */
fun RecyclerView.stopGhostMode() {
  (getTag(R.id.ghost_mode) as? GhostRows)?.let { removeItemDecoration(it) }
  setTag(R.id.ghost_mode, null)
}

private class GhostRows : RecyclerView.ItemDecoration() {
  private val paint = Paint().apply { color = Color.rgb(0xE0, 0xE0, 0xE0) }

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    // Placeholders are drawn only while the list has no child views.
    if (parent.childCount > 0) return
    val unit = parent.resources.displayMetrics.density * 16
    var top = unit
    // Each row is 6 units tall, followed by a 1-unit gap, and a unit is 16dp. At density 2 a unit
    // is 32px, so a row is 192px and rows repeat every 224px.
    while (top + unit * 6 < parent.height) {
      c.drawRect(unit, top, unit * 6, top + unit * 6, paint)
      c.drawRect(unit * 7, top, parent.width - unit, top + unit, paint)
      c.drawRect(unit * 7, top + unit * 2, parent.width - unit * 4, top + unit * 3, paint)
      top += unit * 7
    }
  }
}
