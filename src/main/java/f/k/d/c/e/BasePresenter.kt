package f.k.d.c.e

import f.k.d.c.a.CoroutineDispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Base presenter: runs tasks off the main thread and cancels them in onDestroy. */
abstract class BasePresenter {
  protected val TAG: String = javaClass.simpleName
  private var scope = CoroutineScope(SupervisorJob())

  /** Runs [action] on the io dispatcher, then [onSuccess] or [onError] on main. */
  protected fun <T> runTask(
      action: suspend () -> T,
      onSuccess: (T) -> Unit = {},
      onError: (Throwable) -> Unit = {},
      coroutineDispatchers: CoroutineDispatchers = CoroutineDispatchers()
  ) {
    scope.launch(coroutineDispatchers.main) {
      val result = try {
        withContext(coroutineDispatchers.io) { action() }
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
        onError(e)
        return@launch
      }
      onSuccess(result)
    }
  }

  open fun onDestroy() {
    scope.cancel()
    scope = CoroutineScope(SupervisorJob())
  }
}
