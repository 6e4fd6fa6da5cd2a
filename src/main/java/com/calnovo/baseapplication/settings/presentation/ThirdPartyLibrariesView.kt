/*
 * The screen supplies its presenter and receives the finished list of name and licence pairs to
 * display.
 */
package com.calnovo.baseapplication.settings.presentation

import com.calnovo.baseapplication.settings.presentation.h.ThirdPartyLicense

/** Third-party licences screen. */
interface ThirdPartyLibrariesView {
  fun getPresenter(): ThirdPartyLibrariesContract
  fun showThirdPartyLicense(thirdPartyLicenseItems: ArrayList<ThirdPartyLicense>)
}
