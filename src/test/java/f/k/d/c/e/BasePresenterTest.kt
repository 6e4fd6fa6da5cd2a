package f.k.d.c.e

import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BasePresenterTest {
  private class Presenter : a() {
    fun <T> start(action: suspend () -> T, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit = {}) =
        runTask(action, onSuccess, onError)
  }

  private val presenter = Presenter()
  private val main = Looper.getMainLooper().thread

  private fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(5)
    }
  }

  @Test
  fun actionRunsInTheBackgroundAndItsResultReachesOnSuccessOnMain() {
    var worker: Thread? = null
    var delivered: Pair<Int, Thread>? = null
    presenter.start({ worker = Thread.currentThread(); 42 }, { delivered = it to Thread.currentThread() })
    waitFor { delivered != null }
    assertNotSame(main, worker)
    assertEquals(42 to main, delivered)
  }

  @Test
  fun aFailureReachesOnErrorOnly() {
    var success = false
    var error: Throwable? = null
    presenter.start({ throw IllegalStateException("boom") }, { success = true }, { error = it })
    waitFor { error != null }
    assertTrue(error is IllegalStateException)
    assertTrue(!success)
  }

  @Test
  fun onDestroyCancelsRunningTasksButNotLaterOnes() {
    val gate = CompletableDeferred<Int>()
    val started = AtomicBoolean()
    var first: Int? = null
    var second: Int? = null
    presenter.start({ started.set(true); gate.await() }, { first = it })
    waitFor { started.get() }
    presenter.onDestroy()
    gate.complete(1)
    presenter.start({ 2 }, { second = it })
    waitFor { second != null }
    assertNull(first)
    assertEquals(2, second)
  }
}
