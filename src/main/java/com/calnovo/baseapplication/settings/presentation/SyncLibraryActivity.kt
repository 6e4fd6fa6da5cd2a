/*
 * Screen with three buttons that pass their clicks to a SyncLibraryPresenter. The presenter calls
 * back launchSyncService, which starts SyncLibraryService, and onNetworkError, which shows a
 * snackbar. The presenter is also told when the activity is destroyed.
 */
package com.calnovo.baseapplication.settings.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.calnovo.baseapplication.y.d.c.SyncLibraryPresenter
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.google.android.material.snackbar.Snackbar
import com.pastel.journal.R
import com.calnovo.baseapplication.y.d.d.b.SyncLibraryView

class SyncLibraryActivity : BaseActivity(), SyncLibraryView {
  /**
   * Built lazily on first use, after applicationComponent and activityModule can be read. Because
   * onDestroy also reads it, a screen closed with no click still creates a presenter just to
   * destroy it.
   */
  private val presenter by lazy {
    with(applicationComponent) {
      SyncLibraryPresenter(this@SyncLibraryActivity, settingsInteractor, activityModule.appNavigator, zendeskNav, coroutineDispatchers)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_sync_library)
    with(findViewById<CalnovoToolbar>(R.id.toolbar)) {
      setUpAsActionBar(this@SyncLibraryActivity)
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowTitleEnabled(true)
      setToolbarTitle(getString(R.string.profile_preferences_library_sync_title))
    }
    findViewById<View>(R.id.sync_library_start).setOnClickListener { presenter.startLibrarySync() }
    findViewById<View>(R.id.sync_library_faq).setOnClickListener { presenter.goToFaqsAndHelp() }
    findViewById<View>(R.id.sync_library_go_to_library).setOnClickListener { presenter.goToLibrary() }
  }

  override fun onDestroy() {
    presenter.onDestroy()
    super.onDestroy()
  }

  override fun onNetworkError() =
      Snackbar.make(findViewById(R.id.sync_library_start), R.string.network_error, Snackbar.LENGTH_LONG).show()

  override fun launchSyncService() {
    // A started service, not a bound one, so the sync keeps running after this screen closes.
    startService(Intent(this, SyncLibraryService::class.java))
  }
}
