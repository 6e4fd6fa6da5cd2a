/*
 * Holds the app-wide services, repositories and interactors, and wires each one from the others it
 * needs. Almost all are Kotlin lazy properties, so each is built on first read and then shared.
 * Reading one, such as magazineProfileInteractor, builds its whole chain of not-yet-built
 * dependencies at that moment. Only googlePlayBilling is built at construction, and because it is
 * a var it can be swapped afterwards.
 */
package com.calnovo.baseapplication.i.b

import android.app.Application
import android.content.Context

/** The app-wide objects, built once by CalnovoApplication; the only place that names the stand-ins. */
class ApplicationComponent(val application: Application) {
  /**
   * A getter that returns the same Application, typed as Context.
   */
  val context: Context get() = application

  // core members
  val configurationRepository: f.k.c.i.d.ConfigurationRepository by lazy { f.k.c.i.d.ResourceConfigurationRepository(application) }
  val resourcesRepository: f.k.c.i.d.d.ResourcesRepository by lazy { f.k.c.i.d.d.AndroidResourcesRepository(application) }
  val analyticsRepository: com.calnovo.analytics.domain.repository.CalnovoAnalyticsRepository by lazy {
    com.calnovo.analytics.domain.repository.LogAnalyticsRepository(application)
  }
  val userRepository: f.k.c.i.d.e.UserRepository by lazy { f.k.c.i.d.e.UserSessionRepository(application) }
  val coroutineDispatchers by lazy { f.k.d.c.a.CoroutineDispatchers() }

  // storefront members
  val newsstandsService: f.k.j.NewsstandsService by lazy { standin.backend.NewsstandsBackend() }
  val newsstandsDatabaseRepository by lazy { f.k.e.c.NewsstandsDatabaseRepository(application) }
  /**
   * Built in the constructor, unlike the lazy members. Because it is a var, a later reader gets
   * whatever was last assigned.
   */
  var googlePlayBilling: com.calnovo.baseapplication.issue.domain.GooglePlayBilling = standin.billing.PlayBilling()

  // settings members
  val settingsInteractor: com.calnovo.baseapplication.u.b.SettingsInteractor by lazy {
    com.calnovo.baseapplication.u.b.SettingsInteractorImpl(application, userRepository)
  }
  val zendeskNav by lazy { com.calnovo.baseapplication.z.a.ZendeskNav(application.resources, standin.zendesk.ZendeskStandIn()) }
  /**
   * Kept private and passed twice to PreferencesInteractor below, so both of those constructor
   * slots get the same object, backed by the "reader_settings" preferences file.
   */
  private val readerSettings by lazy { standin.reader.ReaderSettingsStandIn(application.getSharedPreferences("reader_settings", Context.MODE_PRIVATE)) }
  val preferencesInteractor by lazy {
    com.calnovo.baseapplication.u.b.PreferencesInteractor(userRepository, readerSettings, readerSettings, analyticsRepository,
      resourcesRepository, configurationRepository)
  }
  val readerCustomizationInteractor: com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor by lazy {
    standin.reader.ReaderCustomizationStandIn()
  }
  val notificationPreferencesInteractor: com.calnovo.baseapplication.u.b.NotificationPreferencesInteractor by lazy {
    com.calnovo.baseapplication.u.b.NotificationPreferencesInteractorImpl(standin.backend.NotificationPreferencesBackend(), userRepository)
  }
  val authenticationTrackerInteractor: com.calnovo.baseapplication.y.a.AuthenticationTracker by lazy {
    com.calnovo.baseapplication.y.a.AuthenticationTrackerInteractor(analyticsRepository)
  }

  // payment members
  val paymentsService: com.calnovo.baseapplication.s.b.PaymentsService by lazy { standin.backend.PaymentsBackend() }

  // sign-in members
  val accountService: com.calnovo.baseapplication.user.domain.AccountService by lazy { standin.auth.ZenithAccounts() }
  val auth0SignIn: com.calnovo.baseapplication.user.domain.ProviderSignIn by lazy { standin.auth.Auth0StandIn() }
  val fhSignIn: com.calnovo.baseapplication.user.domain.ProviderSignIn by lazy { standin.auth.FhStandIn() }

  // library members
  val readerEngine: com.calnovo.baseapplication.c.a.j.ReaderEngine by lazy {
    // The lambda reads the current newsstand each time it is called, not when readerEngine is
    // built, so later calls see a change of newsstand.
    standin.library.ReaderEngineStandIn { newsstandsService.getIssues(newsstandsDatabaseRepository.getCurrentNewsstand().id) }
  }
  /**
   * Reading this builds readerEngine first if it is not built yet.
   */
  val calnovoSdkRepository by lazy { com.calnovo.baseapplication.c.a.j.CalnovoSdkRepository(readerEngine) }
  val recommendationsInteractor: com.calnovo.baseapplication.m.a.RecommendationsInteractor by lazy {
    com.calnovo.baseapplication.m.a.RecommendationsInteractorImpl(newsstandsService, configurationRepository)
  }
  val sharingRepository: f.k.k.d.a.SharingRepository by lazy { f.k.k.d.a.SharingRepositoryImpl(application) }
  val reviewInteractor: f.k.f.a.ReviewInteractor by lazy { standin.library.InAppReviewStandIn() }
  /**
   * Reading this builds any of its lazy arguments not built yet, including calnovoSdkRepository,
   * which in turn builds readerEngine.
   */
  val magazineProfileInteractor: com.calnovo.baseapplication.m.a.q.MagazineProfileInteractor by lazy {
    com.calnovo.baseapplication.m.a.q.MagazineProfileInteractorImpl(configurationRepository, recommendationsInteractor,
      calnovoSdkRepository, analyticsRepository, resourcesRepository, sharingRepository, newsstandsDatabaseRepository,
      newsstandsService, reviewInteractor, coroutineDispatchers)
  }
}
