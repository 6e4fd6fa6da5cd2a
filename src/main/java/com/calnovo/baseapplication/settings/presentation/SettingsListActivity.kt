/*
 * Hosts one settings screen named by the screen extra under a toolbar. The About screen gets a
 * SettingsView and every other screen a plain SettingsListFragment. When the fragment attaches and
 * is a SettingsListFragment, onAttachFragment gives it a presenter from SettingsPresenters, using
 * the activity's navigator and the application component.
 */
package com.calnovo.baseapplication.settings.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.pastel.journal.R
import com.calnovo.baseapplication.y.d.d.b.s.SettingsListFragment
import com.calnovo.baseapplication.y.d.d.b.s.SettingsScreen

/** Hosts one settings list under a toolbar; the presenter is chosen by the screen name. */
class SettingsListActivity : BaseActivity() {
  /**
   * Recomputed at each read. It throws when the extra is missing (because of !!) or when it is not
   * the name of a SettingsScreen constant (because of valueOf).
   */
  private val screen get() = SettingsScreen.valueOf(intent.getStringExtra(EXTRA_SCREEN)!!)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_settings_list)
    with(findViewById<CalnovoToolbar>(R.id.toolbar)) {
      setUpAsActionBar(this@SettingsListActivity)
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowTitleEnabled(true)
      // A missing title extra leaves the toolbar title empty.
      setToolbarTitle(intent.getStringExtra(EXTRA_TITLE) ?: "")
    }
    // The fragment is added only on first creation. After recreation the fragment manager restores
    // it, and onAttachFragment gives it a fresh presenter.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
          .replace(R.id.settings_list_container, if (screen == SettingsScreen.ABOUT) SettingsView() else SettingsListFragment())
          .commit()
    }
  }

  // The presenter is built once the fragment is attached: AboutPresenter reads the version from it.
  override fun onAttachFragment(fragment: Fragment) {
    super.onAttachFragment(fragment)
    if (fragment is SettingsListFragment) {
      fragment.presenter = SettingsPresenters.create(screen, fragment, activityModule.appNavigator, applicationComponent)
    }
  }

  companion object {
    private const val EXTRA_TITLE = "title"
    private const val EXTRA_SCREEN = "screen"

    fun newIntent(context: Context, title: String, screenName: String): Intent =
        Intent(context, SettingsListActivity::class.java).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_SCREEN, screenName)
  }
}
