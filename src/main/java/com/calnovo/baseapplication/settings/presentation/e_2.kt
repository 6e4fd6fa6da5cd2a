package com.calnovo.baseapplication.settings.presentation

/** Third-party licences presenter. */
interface e_2 {
  fun getThirdPartyLibrariesLicense()
}
