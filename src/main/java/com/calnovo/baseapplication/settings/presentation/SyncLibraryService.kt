/*
 * A started service that runs one library sync on the IO dispatcher for each start request, logs
 * the synced issue count or the failure, then stops itself for that request. Cancelling its scope
 * in onDestroy ends any sync still running.
 */
package com.calnovo.baseapplication.settings.presentation

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Syncs the reader's library with the newsstand, then stops. */
class SyncLibraryService : Service() {
  /**
   * The scope has no dispatcher of its own; each launch names the IO dispatcher from the
   * component.
   */
  private val scope = CoroutineScope(SupervisorJob())

  override fun onBind(intent: Intent?): IBinder? = null

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    val component = (application as CalnovoApplication).applicationComponent
    scope.launch(component.coroutineDispatchers.io) {
      try {
        Log.i(TAG, "Library synced: ${component.calnovoSdkRepository.syncLibrary()} issues")
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        Log.e(TAG, "Library sync failed", e)
      }
      // Reached after success and after a caught failure alike. stopSelf(startId) stops the
      // service only if no newer start request has arrived since.
      stopSelf(startId)
    }
    // START_NOT_STICKY: if the process is killed mid-sync, the system does not restart the
    // service.
    return START_NOT_STICKY
  }

  override fun onDestroy() {
    scope.cancel()
    super.onDestroy()
  }

  private companion object {
    const val TAG = "SyncLibraryService"
  }
}
