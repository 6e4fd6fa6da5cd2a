/*
 * Robolectric tests for SettingsListActivity: each test opens one SettingsScreen through openList
 * and asserts on the visible row texts, the intents that were started, the analytics log and the
 * stored preferences. Where a branch depends on configuration or stored data, the test builds a
 * presenter by hand from the application component. It replaces one dependency with a Kotlin
 * delegating object that overrides only the method under test, then calls getItems directly under
 * runBlocking. Rows behind sign-in are checked by the request code of their start-for-result call;
 * signIn then saves a session and the same row is clicked again.
 */
package com.calnovo.baseapplication.settings.presentation

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnovo.baseapplication.settings.presentation.h.DeviceMetadataMapper
import com.calnovo.baseapplication.settings.presentation.i.AboutPresenter
import com.calnovo.baseapplication.settings.presentation.i.SupportPresenter
import com.calnovo.baseapplication.u.b.SettingsInteractor
import com.calnovo.baseapplication.u.b.AppPreferencesInteractor
import com.calnovo.baseapplication.user.presentation.view.activity.l_2
import com.calnovo.baseapplication.y.d.c.PreferencesPresenter
import com.calnovo.baseapplication.y.d.d.b.NavigationItem
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.services.model.response.NotificationPreferencesDto
import com.pastel.journal.R
import f.k.c.i.d.ConfigurationRepository
import f.k.c.i.d.d.ResourcesRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendFailures
import com.calnovo.baseapplication.y.d.d.b.s.SettingsScreen

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1500dp")
class SettingsListActivityTest {
  /**
   * Each call removes one intent from the shadow's queue of started activities, so consecutive
   * calls return consecutive starts.
   */
  private fun SettingsListActivity.next() = shadowOf(this).nextStartedActivity
  private fun SettingsListActivity.fragment() =
      supportFragmentManager.findFragmentById(R.id.settings_list_container) as com.calnovo.baseapplication.y.d.d.b.s.SettingsListFragment
  private fun SettingsListActivity.toggle(text: String) =
      list().row(text).findViewById<CompoundButton>(R.id.settings_toggle).isChecked
  private fun Intent.screen() = getStringExtra("screen")
  /**
   * Checks that the click started l_2 for result with the expected code, for example 1009 for
   * Notifications and 1008 for Sync library.
   */
  private fun SettingsListActivity.signInRequested(code: Int) {
    assertEquals(code, shadowOf(this).nextStartedActivityForResult.requestCode)
    assertEquals(l_2::class.java.name, next().component!!.className)
  }

  @Test
  fun navigateToScreenOpensEveryListWithRows() {
    signIn()
    val host = openList(SettingsScreen.ABOUT)
    SettingsScreen.values().forEach { screen ->
      host.activityModule.appNavigator.navigateToScreen("Title $screen", screen.name)
      val list = Robolectric.buildActivity(SettingsListActivity::class.java, host.next()).setup().get().also { idle() }
      assertEquals("Title $screen", list.supportActionBar!!.title)
      // The screen name is the failure message, so a failing run names the list that came up
      // empty.
      assertTrue(screen.name, (list.list() as RecyclerView).adapter!!.itemCount > 0)
    }
  }

  @Test
  fun aboutRowsLinksAndElevenTapsToggleTestMode() {
    val about = openList(SettingsScreen.ABOUT)
    val rows = texts(about.list())
    assertEquals(listOf("Terms of service", "Privacy policy", "Third-party libraries"), rows.take(3))
    // The fourth row is the version row, and only its prefix is checked.
    assertTrue(rows[3].startsWith("Version 1.0"))
    about.list().click("Terms of service")
    assertEquals("https://www.pastel-journal.example/terms", about.next().dataString)
    // Analytics lines read "event <name> {params}", with an empty pair of braces when there are no
    // parameters.
    assertTrue("event click_terms_and_conditions {source_screen=settings}" in analytics())
    about.list().click("Third-party libraries")
    assertEquals(ThirdPartyLibrariesActivity::class.java.name, about.next().component!!.className)
    // Ten taps on the version row leave test mode off and the eleventh turns it on; eleven further
    // taps turn it off again.
    repeat(10) { about.list().click(rows[3]) }
    assertFalse(component.settingsInteractor.isTestModeEnabled())
    about.list().click(rows[3])
    assertTrue(component.settingsInteractor.isTestModeEnabled())
    assertEquals("Test Mode Enabled", ShadowToast.getTextOfLatestToast())
    repeat(11) { about.list().click(rows[3]) }
    assertEquals("Test Mode Disabled", ShadowToast.getTextOfLatestToast())
  }

  @Test
  fun aboutListsCcpaAndDoNotSellOnlyWhenConfigured() {
    val about = openList(SettingsScreen.ABOUT)
    assertFalse("California privacy rights" in texts(about.list()))
    // Every call goes to the real repository except these two values, which are set here so that
    // the About presenter adds its extra privacy rows.
    val config = object : ConfigurationRepository by component.configurationRepository {
      override fun getCcpaValue() = "ccpa"
      override fun getDoNotSellValue() = "dns"
    }
    val presenter = with(component) {
      AboutPresenter(about.fragment(), config, resourcesRepository, analyticsRepository, settingsInteractor,
          authenticationTrackerInteractor, about.activityModule.appNavigator, coroutineDispatchers)
    }
    // filterIsInstance drops entries of other types, so the indices below count NavigationItem
    // entries only.
    val items = runBlocking { presenter.getItems() }.filterIsInstance<NavigationItem>()
    assertEquals("California privacy rights", items[3].title)
    // onElementClicked is nullable; the !! fails the test if the row has no click action.
    items[4].onElementClicked!!()
    assertEquals("https://www.pastel-journal.example/do-not-sell", about.next().dataString)
  }

  @Test
  fun supportFaqOnlineOrOfflineAndLinks() {
    val support = openList(SettingsScreen.SUPPORT)
    assertEquals(listOf("How to navigate", "FAQ & help", "Visit our website", "Contact us"), texts(support.list()))
    support.list().click("FAQ & help")
    // single() also asserts that exactly one help-centre log line was written for this tap, which
    // is made while online.
    assertTrue(ShadowLog.getLogsForTag("Zendesk").single().msg.startsWith("help centre"))
    // With no active network, the same tap shows the offline message in the window instead.
    setOnline(false)
    support.list().click("FAQ & help")
    assertTrue("No internet connection." in texts(support.window.decorView))
    support.list().click("Contact us")
    val contact = support.next().dataString!!
    // The contact link carries the app name and version as query parameters; the full string is
    // the failure message.
    assertTrue(contact, contact.startsWith("https://www.pastel-journal.example/contact?app_name=Pastel%20Journal&app_version=1.0"))
    support.list().click("Visit our website")
    assertEquals("https://www.pastel-journal.example", support.next().dataString)
  }

  @Test
  fun supportContactUsByZendeskOrEmail() {
    val support = openList(SettingsScreen.SUPPORT)
    // Builds a SupportPresenter whose resources answer every boolean with the given flag and whose
    // settings report no contact-us URL, then runs the last item, the contact row. Without a URL
    // the flag picks the route: true opens the contact form, false an email chooser.
    fun contactUs(zendesk: Boolean) = with(component) {
      val res = object : ResourcesRepository by resourcesRepository { override fun getBoolean(id: Int) = zendesk }
      val noUrl = object : SettingsInteractor by settingsInteractor { override fun hasContactUsUrl() = false }
      val presenter = SupportPresenter(support.fragment(), configurationRepository, res, noUrl, zendeskNav, analyticsRepository,
          DeviceMetadataMapper(), support.activityModule.appNavigator, coroutineDispatchers)
      (runBlocking { presenter.getItems() }.last() as NavigationItem).onElementClicked!!()
      idle()
    }
    contactUs(zendesk = true)
    assertTrue(ShadowLog.getLogsForTag("Zendesk").single().msg.startsWith("contact form"))
    contactUs(zendesk = false)
    // The email route wraps the mailto intent in a chooser, so the real intent is read from
    // EXTRA_INTENT.
    val chooser = support.next()
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals("mailto:support@pastel-journal.example", email.dataString)
    assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("app_version: 1.0"))
  }

  @Test
  fun howToNavigateShowsTheSevenCards() {
    val rows = texts(openList(SettingsScreen.HOW_TO_NAVIGATE).list())
    // Keeping the even positions relies on each card giving two texts, title first, so this yields
    // the seven titles.
    assertEquals(listOf("Tap", "Swipe", "Page mode", "Text mode", "Text tools", "Bookmarks", "Pages overview"),
        rows.filterIndexed { i, _ -> i % 2 == 0 })
  }

  @Test
  fun preferencesMenuAndNotificationsSignIn() {
    val prefs = openList(SettingsScreen.PREFERENCES)
    assertEquals(listOf("Library storage", "Download options", "Reader", "Notifications"), texts(prefs.list()))
    prefs.list().click("Notifications")
    // Without a session, the Notifications row starts l_2 for result with code 1009 instead of
    // opening the list.
    prefs.signInRequested(1009)
    signIn()
    prefs.list().click("Notifications")
    assertEquals("NOTIFICATIONS", prefs.next().screen())
    assertTrue("event click_notification_preferences {}" in analytics())
    // With both email flags off, the presenter returns three items rather than the four rows shown
    // above.
    val noEmails = object : AppPreferencesInteractor by component.preferencesInteractor {
      override fun getHasDeliveryEmailNotification() = false
      override fun getHasMarketingEmailNotification() = false
    }
    val presenter = with(component) {
      PreferencesPresenter(prefs.fragment(), configurationRepository, resourcesRepository, settingsInteractor, noEmails,
          analyticsRepository, prefs.activityModule.appNavigator, coroutineDispatchers)
    }
    assertEquals(3, runBlocking { presenter.getItems() }.size)
  }

  @Test
  fun libraryPreferencesSyncAutoDownloadAndAutoDelete() {
    val library = openList(SettingsScreen.LIBRARY_STORAGE)
    library.list().click("Sync library")
    // Sync library is gated the same way, under request code 1008.
    library.signInRequested(1008)
    signIn()
    library.list().click("Sync library")
    assertEquals(SyncLibraryActivity::class.java.name, library.next().component!!.className)
    library.list().click("Download new issues automatically")
    // One click both flips the switch and saves the setting in the user repository.
    assertTrue(library.toggle("Download new issues automatically") && component.userRepository.getAutomaticallyDownloadIssues())
    assertTrue("event action_enable_auto_download {}" in analytics())
    library.list().click("Delete downloads automatically")
    // The delete term is chosen from a PopupMenu; pickFromPopup fires the week item as if it were
    // tapped, and the row then shows that term.
    pickFromPopup(R.id.delete_download_week)
    assertEquals(AutoDeleteMode.WEEK, component.preferencesInteractor.getAutoDeleteMode())
    assertTrue("After one week" in texts(library.list()))
    assertTrue("event action_auto_delete_term_change {term=1 week}" in analytics())
  }

  @Test
  fun downloadAndReaderPreferencesSaveAndTrackOnlyChanges() {
    val download = openList(SettingsScreen.DOWNLOAD_OPTIONS)
    download.list().click("Download over mobile data")
    assertTrue(component.preferencesInteractor.getDownloadUsingCellular())
    // Saving a value that is already stored adds no event, so the single event from the click is
    // the only one left.
    component.preferencesInteractor.saveDownloadUsingCellular(true)
    assertEquals(listOf("event action_disable_wifi {}"), analytics().filter { it.startsWith("event action") })
    val reader = openList(SettingsScreen.READER)
    reader.list().click("Thumbnail navigation")
    // Thumbnail navigation starts on, so one click turns both the switch and the stored flag off.
    assertFalse(reader.toggle("Thumbnail navigation") || component.preferencesInteractor.getEnableThumbnailNavigation())
    assertTrue("event action_disable_thumb {}" in analytics())
    reader.list().click("Default reading mode")
    // For the reading-mode popup, the menu item id is the ReadMode value itself, which is also the
    // value that gets stored.
    pickFromPopup(ReadMode.TEXT.value)
    assertEquals(ReadMode.TEXT.value, component.preferencesInteractor.getDefaultReadingMode())
  }

  @Test
  fun notificationPreferencesLoadSaveRefreshAndErrors() {
    signIn()
    val screen = openList(SettingsScreen.NOTIFICATIONS)
    // The first switch states come from the backend: new issues on, offers off.
    assertTrue(screen.toggle("New issues") && !screen.toggle("News and offers"))
    screen.list().click("News and offers")
    assertTrue("event action_change_marketing_notifications {changed_to=true}" in analytics())
    val backend = component.notificationPreferencesInteractor
    // Both flags now read true from the backend, so the click was sent to the server and not only
    // kept on screen.
    assertEquals(NotificationPreferencesDto(true, true), runBlocking { backend.getNotificationPreferences() })
    // Changing the backend directly leaves the screen out of date until it refreshes.
    runBlocking { backend.setNotificationPreferences(NotificationPreferencesDto(false, true)) }
    // Reflection reads the private mListener field to call onRefresh directly, the same callback a
    // pull gesture reaches; this ties the test to the library's field name.
    val swipe = screen.findViewById<SwipeRefreshLayout>(R.id.settings_list_swipe)
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    idle()
    // After the reload the switch shows the backend's new value, and the progress view is hidden
    // again.
    assertFalse(screen.toggle("New issues"))
    assertEquals(View.GONE, screen.findViewById<View>(R.id.settings_list_progress).visibility)
    // BackendFailures.next makes the next backend call fail with the given kind: a network failure
    // shows the offline message, and a server failure shows the generic retry message.
    BackendFailures.next = BackendFailures.Kind.NETWORK
    screen.list().click("News and offers")
    assertTrue("No internet connection." in texts(screen.window.decorView))
    BackendFailures.next = BackendFailures.Kind.SERVER
    screen.list().click("News and offers")
    assertTrue("Something went wrong. Please try again." in texts(screen.window.decorView))
  }
}
