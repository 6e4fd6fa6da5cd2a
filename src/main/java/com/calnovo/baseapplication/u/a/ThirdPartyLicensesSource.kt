/*
 * Serves the third-party license texts and their names as two string arrays read from Android
 * resources, through the licenses repository interface.
 */
package com.calnovo.baseapplication.u.a

import android.content.res.Resources
import com.pastel.journal.R
import com.calnovo.baseapplication.s.b.ThirdPartyLicensesRepository

class ThirdPartyLicensesSource(private val resources: Resources) : ThirdPartyLicensesRepository {
    override suspend fun getThirdPartyLicenses(): Array<String> {
        return resources.getStringArray(R.array.third_party_license_licenses)
    }

    override suspend fun getThirdPartyNames(): Array<String> {
        return resources.getStringArray(R.array.third_party_license_names)
    }
}
