package com.calnovo.baseapplication.i.c

import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity
import com.calnovo.baseapplication.settings.presentation.e_2
import com.calnovo.baseapplication.settings.presentation.i.ThirdPartyLibrariesPresenter
import com.calnovo.baseapplication.u.a.ThirdPartyLicensesSource
import f.k.d.c.a.CoroutineDispatchers

class ThirdPartyLicenseModule(private val activity: ThirdPartyLibrariesActivity) {
  fun presenter(coroutineDispatchers: CoroutineDispatchers): e_2 =
      ThirdPartyLibrariesPresenter(activity, ThirdPartyLicensesSource(activity.resources), coroutineDispatchers)
}
