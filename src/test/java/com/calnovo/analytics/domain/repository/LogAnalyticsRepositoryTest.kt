package com.calnovo.analytics.domain.repository

import android.util.SparseArray
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.pastel.journal.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogAnalyticsRepositoryTest {
  @Test
  fun resourceIdsAreLoggedAsEventAndParameterNames() {
    val analytics = (RuntimeEnvironment.getApplication() as CalnovoApplication).applicationComponent.analyticsRepository
    analytics.trackClick(R.string.an_more, SparseArray<String>().apply { put(R.string.an_param_issue_id, "7") })
    analytics.trackScreen(R.string.an_more, R.string.an_param_source_screen)

    assertEquals(listOf("event more {issue_id=7}", "screen more/source_screen"),
        ShadowLog.getLogsForTag("Analytics").map { it.msg })
  }
}
