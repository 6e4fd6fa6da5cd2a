/*
 * Builds the licence rows from the repository's two lists inside runTask and passes the resulting
 * list to the view's showThirdPartyLicense.
 */
package com.calnovo.baseapplication.settings.presentation.i

import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesContract
import com.calnovo.baseapplication.settings.presentation.ThirdPartyLibrariesView
import com.calnovo.baseapplication.settings.presentation.h.ThirdPartyLicense
import com.calnovo.baseapplication.s.b.ThirdPartyLicensesRepository
import f.k.d.c.a.CoroutineDispatchers
import f.k.d.c.e.BasePresenter

/** Pairs the licence names with their licences by index. */
class ThirdPartyLibrariesPresenter(
  private val view: ThirdPartyLibrariesView,
  private val source: ThirdPartyLicensesRepository,
  private val coroutineDispatchers: CoroutineDispatchers
) : BasePresenter(), ThirdPartyLibrariesContract {
  /**
   * zip stops at the shorter list, so 3 names and 2 licences give only 2 rows.
   * toCollection(ArrayList()) produces the ArrayList type that the view's method takes.
   */
  override fun getThirdPartyLibrariesLicense() = runTask(
      { source.getThirdPartyNames().zip(source.getThirdPartyLicenses(), ::ThirdPartyLicense).toCollection(ArrayList()) },
      onSuccess = { view.showThirdPartyLicense(it) },
      coroutineDispatchers = coroutineDispatchers)
}
