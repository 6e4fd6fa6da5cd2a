package com.calnovo.baseapplication.settings.presentation

import com.calnovo.baseapplication.settings.presentation.h.d_2

/** Third-party licences screen. */
interface f_2 {
  fun getPresenter(): e_2
  fun showThirdPartyLicense(thirdPartyLicenseItems: ArrayList<d_2>)
}
