/*
 * One call asks the presenter to load the licence rows.
 */
package com.calnovo.baseapplication.settings.presentation

/** Third-party licences presenter. */
interface ThirdPartyLibrariesContract {
  fun getThirdPartyLibrariesLicense()
}
