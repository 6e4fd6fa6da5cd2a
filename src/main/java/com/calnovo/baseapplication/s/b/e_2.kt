package com.calnovo.baseapplication.s.b

/** Where the third-party licence names and texts come from. */
interface e_2 {
  suspend fun getThirdPartyLicenses(): Array<String>
  suspend fun getThirdPartyNames(): Array<String>
}
