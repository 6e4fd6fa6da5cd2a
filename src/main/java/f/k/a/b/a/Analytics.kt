package f.k.a.b.a

import android.util.Log

/** Screen views and events; each is written to the log (tag "Analytics"), one line per event. */
object Analytics {
  private const val TAG = "Analytics"

  fun track(section: String, screen: String) {
    Log.i(TAG, "screen $section/$screen")
  }

  fun logEvent(name: String, params: Map<String, String>) {
    Log.i(TAG, "event $name ${params.toSortedMap()}")
  }
}
