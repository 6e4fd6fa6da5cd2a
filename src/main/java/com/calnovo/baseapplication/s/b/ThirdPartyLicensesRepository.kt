package com.calnovo.baseapplication.s.b

/** Where the third-party licence names and texts come from. */
interface ThirdPartyLicensesRepository {
  suspend fun getThirdPartyLicenses(): Array<String>
  suspend fun getThirdPartyNames(): Array<String>
}
