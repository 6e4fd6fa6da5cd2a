/*
 * Screen that lists third-party library licenses. onCreate injects the presenter, inflates the
 * layout, sets up the toolbar and then asks the presenter for the licenses. When
 * showThirdPartyLicense is called through the view interface, the list is bound to a RecyclerView
 * with a vertical linear layout.
 */
package com.calnovo.baseapplication.settings.presentation

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pastel.journal.R
import com.calnovo.baseapplication.g.ActivityThirdPartyLibrariesBinding
import com.calnovo.baseapplication.i.b.ThirdPartyLicenseComponent
import com.calnovo.baseapplication.i.c.ThirdPartyLicenseModule
import com.calnovo.baseapplication.settings.presentation.h.ThirdPartyLicense
import com.calnovo.core.presentation.view.CalnovoToolbar
import javax.inject.Inject

class ThirdPartyLibrariesActivity : com.calnovo.baseapplication.base.presentation.activity.BaseActivity(), ThirdPartyLibrariesView {
  @Inject
  lateinit var presenterField: ThirdPartyLibrariesContract

  private lateinit var binding: ActivityThirdPartyLibrariesBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This must run before getPresenter is used, because presenterField is lateinit and reading it
    // before inject throws.
    initializeInjector()
    binding = ActivityThirdPartyLibrariesBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // This comes after setContentView because the toolbar is looked up with findViewById in the
    // inflated layout.
    setToolbar()
    getThirdPartyLibrariesLicenses()
  }

  /**
   * Builds the component from the application component and a module that is given this activity,
   * then injects presenterField.
   */
  fun initializeInjector() {
    ThirdPartyLicenseComponent
        .builder()
        .applicationComponent(applicationComponent)
        .thirdPartyLicenseModule(ThirdPartyLicenseModule(this))
        .build()
        .inject(this)
  }

  private fun getThirdPartyLibrariesLicenses() {
    getPresenter().getThirdPartyLibrariesLicense()
  }

  private fun setToolbar() {
    with(findViewById<CalnovoToolbar>(R.id.toolbar)) {
      setUpAsActionBar(this@ThirdPartyLibrariesActivity)
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowTitleEnabled(true)
      setToolbarTitle(getString(R.string.title_activity_third_party_libraries))
    }
  }

  override fun getPresenter() = presenterField

  override fun showThirdPartyLicense(thirdPartyLicenseItems: ArrayList<ThirdPartyLicense>) {
    setupAdapter(thirdPartyLicenseItems)
  }

  private fun setupAdapter(thirdPartyLicenseList: ArrayList<ThirdPartyLicense>) {
    // Each call creates a new adapter, which replaces any list shown before.
    binding.activityThirdPartyLibrariesRv.adapter =
        com.calnovo.baseapplication.settings.presentation.g.ThirdPartyLibrariesAdapter(thirdPartyLicenseList)
    binding.activityThirdPartyLibrariesRv.layoutManager =
        LinearLayoutManager(this)
  }

  // Nothing is tracked for this screen
  fun trackScreen(vararg params: String) {
  }
}
