package f.k.c.i.d.e

import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserSessionRepositoryTest {
  private val app = RuntimeEnvironment.getApplication() as CalnovoApplication

  @Test
  fun aSavedSessionSignsInAndOutlivesTheRepository() {
    val session = app.applicationComponent.userRepository
    assertFalse(session.isUserLogged())
    session.saveSession("token-1", "reader@example.com")
    session.saveAutomaticallyDownloadIssues(true)

    val reopened = UserSessionRepository(app)
    assertTrue(reopened.isUserLogged())
    assertEquals("token-1", reopened.getToken())
    assertEquals("reader@example.com", reopened.getEmail())
    assertTrue(reopened.A())
  }
}
