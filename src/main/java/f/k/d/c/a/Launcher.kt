package f.k.d.c.a

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Fire-and-forget work on the io dispatcher; a failure is logged, not thrown. */
object Launcher {
  fun launch(launch: suspend () -> Unit, dispatcher: CoroutineDispatchers) {
    CoroutineScope(SupervisorJob() + dispatcher.io).launch {
      try {
        launch()
      } catch (e: Exception) {
        Log.e("Launcher", "Background task failed", e)
      }
    }
  }
}
