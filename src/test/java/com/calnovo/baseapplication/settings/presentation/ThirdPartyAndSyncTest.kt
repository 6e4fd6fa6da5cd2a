/*
 * Robolectric tests for the third-party licences screen and for the library sync screen and its
 * service. The licences test matches each list row against the pair of string-array entries at the
 * same index, then checks that the toolbar's up action finishes the activity. The sync tests press
 * the screen's buttons and check the started service, the help-centre log and the home intent,
 * then start SyncLibraryService directly and poll its log.
 */
package com.calnovo.baseapplication.settings.presentation

import android.view.View
import android.view.ViewGroup
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.pastel.journal.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1500dp")
class ThirdPartyAndSyncTest {
  @Test
  fun thirdPartyLicencesArePairedByIndexUnderAToolbarWithUp() {
    val screen = Robolectric.buildActivity(ThirdPartyLibrariesActivity::class.java).setup().get().also { idle() }
    val names = screen.resources.getStringArray(R.array.third_party_license_names)
    val licences = screen.resources.getStringArray(R.array.third_party_license_licenses)
    val list = screen.findViewById<ViewGroup>(R.id.activity_third_party_libraries_rv)
    assertEquals(names.size, list.childCount)
    // The set comparison ignores which text a row shows first, but still requires both the name
    // and the licence at the same index.
    names.indices.forEach { assertEquals(setOf(names[it], licences[it]), texts(list.getChildAt(it)).toSet()) }
    assertEquals("Third-party libraries", screen.supportActionBar!!.title)
    // android.R.id.home is the menu id that the toolbar's up button reports.
    shadowOf(screen).clickMenuItem(android.R.id.home)
    assertTrue(screen.isFinishing)
  }

  @Test
  fun syncScreenStartsTheServiceOrReportsOfflineAndLeadsToFaqAndLibrary() {
    val sync = Robolectric.buildActivity(SyncLibraryActivity::class.java).setup().get()
    fun tap(id: Int) = sync.findViewById<View>(id).performClick().also { idle() }
    tap(R.id.sync_library_start)
    assertEquals(SyncLibraryService::class.java.name, shadowOf(sync).nextStartedService.component!!.className)
    tap(R.id.sync_library_faq)
    assertTrue(ShadowLog.getLogsForTag("Zendesk").single().msg.startsWith("help centre"))
    tap(R.id.sync_library_go_to_library)
    val home = shadowOf(sync).nextStartedActivity
    assertEquals(HomeActivity::class.java.name, home.component!!.className)
    // Go to library asks HomeActivity, through EXTRA_SELECT_TAB, to open with the library tab
    // selected.
    assertEquals(HomeActivity.TAB_LIBRARY, home.getStringExtra(HomeActivity.EXTRA_SELECT_TAB))
    setOnline(false)
    tap(R.id.sync_library_start)
    // While offline, start is refused: no service intent is queued, and the offline message is
    // shown instead.
    assertNull(shadowOf(sync).nextStartedService)
    assertTrue("No internet connection." in texts(sync.window.decorView))
  }

  @Test
  fun syncServiceSyncsTheLibraryThroughTheReader() {
    // startCommand passes no flags and a start id of 1.
    Robolectric.buildService(SyncLibraryService::class.java).create().startCommand(0, 1)
    // Polls up to 200 times, each idle being 40 looper passes with short sleeps, and stops once
    // the service has logged, which gives the background sync time to finish.
    repeat(200) { if (ShadowLog.getLogsForTag("SyncLibraryService").isEmpty()) idle() }
    assertTrue(ShadowLog.getLogsForTag("SyncLibraryService").single().msg.startsWith("Library synced"))
  }
}
