package com.calnovo.baseapplication.settings.presentation.i

import com.calnovo.baseapplication.settings.presentation.e_2
import com.calnovo.baseapplication.settings.presentation.f_2
import com.calnovo.baseapplication.settings.presentation.h.d_2
import com.calnovo.baseapplication.s.b.e_2 as ThirdPartyLicensesSource
import f.k.d.c.a.CoroutineDispatchers
import f.k.d.c.e.BasePresenter

/** Pairs the licence names with their licences by index. */
class ThirdPartyLibrariesPresenter(
  private val view: f_2,
  private val source: ThirdPartyLicensesSource,
  private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), e_2 {
  override fun getThirdPartyLibrariesLicense() = runTask(
      { source.getThirdPartyNames().zip(source.getThirdPartyLicenses(), ::d_2).toCollection(ArrayList()) },
      onSuccess = { view.showThirdPartyLicense(it) },
      coroutineDispatchers = coroutineDispatchers)
}
