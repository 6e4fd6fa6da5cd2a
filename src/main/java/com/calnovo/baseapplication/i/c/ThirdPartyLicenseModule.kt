/*
 * Builds a ThirdPartyLibrariesPresenter in which the same activity serves both as the view and,
 * through its resources, as the source read by ThirdPartyLicensesSource. Each call makes a new
 * source and a new presenter.
 */
package com.calnovo.baseapplication.i.c

import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesActivity
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesContract
import com.calnovo.baseapplication.settings.presentation.i.ThirdPartyLibrariesPresenter
import com.calnovo.baseapplication.u.a.ThirdPartyLicensesSource
import f.k.d.c.a.CoroutineDispatchers

class ThirdPartyLicenseModule(private val activity: ThirdPartyLibrariesActivity) {
  fun presenter(coroutineDispatchers: CoroutineDispatchers): ThirdPartyLibrariesContract =
      ThirdPartyLibrariesPresenter(activity, ThirdPartyLicensesSource(activity.resources), coroutineDispatchers)
}
