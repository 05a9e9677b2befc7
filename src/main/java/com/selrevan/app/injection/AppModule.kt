/*
 * Declares the Koin dependency graph for the app layer: infrastructure stores and API configs,
 * operation implementations, use cases, a shared in-memory cache and the view models. Declaring
 * the module builds nothing; each definition runs its constructor only when a consumer first asks
 * Koin for that type, except the session store, which is created at start. Singletons hold the
 * shared state (stores, token handling, cache, analytics and logging tools), while operations, use
 * cases and view models are factories rebuilt on every request that reach shared state only
 * through the singletons they are given. Interface bindings let callers depend on domain and
 * integration types while the graph supplies the infrastructure implementations.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.operation.ComputeDashboardVariantOperation
import com.selrevan.app.domain.operation.ForceUpdateTimestampsOperations
import com.selrevan.app.domain.operation.GetAppInfoConfigurationOperation
import com.selrevan.app.domain.operation.GetDashboardVariantOperation
import com.selrevan.app.domain.operation.GetRemoteConfigurationOperation
import com.selrevan.app.domain.operation.GetServiceInfoDataOperation
import com.selrevan.app.domain.operation.GetSettingsOperation
import com.selrevan.app.domain.operation.GetUrlUnderRedirectDeepLinkOperation
import com.selrevan.app.domain.operation.NotifyAppInBackgroundOperation
import com.selrevan.app.domain.operation.NotifyAppInForegroundOperation
import com.selrevan.app.domain.operation.ObserveSettingsOperation
import com.selrevan.app.domain.operation.UpdateDashboardVariantOperation
import com.selrevan.app.domain.operation.UpdateLiveStartTypeOperation
import com.selrevan.app.domain.operation.UpdatePinEnabledOperation
import com.selrevan.app.domain.operation.UpdateSettingsOperation
import com.selrevan.app.domain.operation.UpdateShowInfoNumberOperation
import com.selrevan.app.domain.operation.UpdateUseFingerPrintOperation
import com.selrevan.app.domain.operation.UpdateUseWinningsNotificationOperation
import com.selrevan.app.domain.tool.AnalyticsTool
import com.selrevan.app.domain.tool.CloudLogTool
import com.selrevan.app.domain.tool.DashboardVariantTool
import com.selrevan.app.domain.usecase.CheckOneTrustEnabledUseCase
import com.selrevan.app.domain.usecase.ClientUseCases
import com.selrevan.app.domain.usecase.DeleteAppInfoDiskCacheUseCase
import com.selrevan.app.domain.usecase.DownloadApplicationUpdateUseCase
import com.selrevan.app.domain.usecase.GetConfigurationUseCase
import com.selrevan.app.domain.usecase.GetRegulationsUrlUseCaseImpl
import com.selrevan.app.domain.usecase.InstallApplicationUpdateUseCase
import com.selrevan.app.domain.usecase.IsSelfUpdatableUseCase
import com.selrevan.app.domain.usecase.LoadBuildInfoUseCase
import com.selrevan.app.domain.usecase.LoadServerItemsUseCase
import com.selrevan.app.domain.usecase.NotifyAppInBackgroundUseCase
import com.selrevan.app.domain.usecase.NotifyAppInForegroundUseCase
import com.selrevan.app.domain.usecase.ObserveForceUpdateUseCase
import com.selrevan.app.domain.usecase.ParseDeepLinkUseCaseImpl
import com.selrevan.app.domain.usecase.SyncConfigurationUseCase
import com.selrevan.app.domain.usecase.UpdateServerEnvironmentUseCase
import com.selrevan.app.domain.usecase.settings.GetSecondaryMenuItemsUseCaseImpl
import com.selrevan.app.domain.usecase.settings.GetSettingsUseCaseImpl
import com.selrevan.app.domain.usecase.settings.ObserveSettingsUseCaseImpl
import com.selrevan.app.domain.usecase.settings.SetPrivateMessagesCountUseCaseImpl
import com.selrevan.app.domain.usecase.settings.UpdateLiveStartTypeUseCaseImpl
import com.selrevan.app.domain.usecase.settings.UpdateSetPinEnabledUseCaseImpl
import com.selrevan.app.domain.usecase.settings.UpdateSettingsUseCase
import com.selrevan.app.domain.usecase.settings.UpdateShowInfoNumberUseCaseImpl
import com.selrevan.app.domain.usecase.settings.UpdateUseFingerPrintUseCaseImpl
import com.selrevan.app.domain.usecase.settings.UpdateUseWinningNotificationUseCaseImpl
import com.selrevan.app.domain.usecase.webview.GetWebLinkUseCase
import com.selrevan.app.infrastructure.api.AppInfoApiConfig
import com.selrevan.app.infrastructure.api.RedirectApiConfig
import com.selrevan.app.infrastructure.cache.InMemoryMapCache
import com.selrevan.app.infrastructure.cache.InMemoryMapCacheImpl
import com.selrevan.app.infrastructure.operation.ComputeDashboardVariantOperationImpl
import com.selrevan.app.infrastructure.operation.ForceUpdateTimestampsOperationsImpl
import com.selrevan.app.infrastructure.operation.GetAppInfoConfigurationOperationImpl
import com.selrevan.app.infrastructure.operation.GetDashboardVariantOperationImpl
import com.selrevan.app.infrastructure.operation.GetFormattedTimeSinceStartOperationImpl
import com.selrevan.app.infrastructure.operation.GetRemoteConfigurationOperationImpl
import com.selrevan.app.infrastructure.operation.GetServiceInfoDataOperationImpl
import com.selrevan.app.infrastructure.operation.GetSettingsOperationImpl
import com.selrevan.app.infrastructure.operation.GetUrlUnderRedirectDeepLinkOperationImpl
import com.selrevan.app.infrastructure.operation.NotifyAppInBackgroundOperationImpl
import com.selrevan.app.infrastructure.operation.NotifyAppInForegroundOperationImpl
import com.selrevan.app.infrastructure.operation.ObserveConfigurationOperationImpl
import com.selrevan.app.infrastructure.operation.ObserveSettingsOperationImpl
import com.selrevan.app.infrastructure.operation.UpdateDashboardVariantOperationImpl
import com.selrevan.app.infrastructure.operation.UpdateLiveStartTypeOperationImpl
import com.selrevan.app.infrastructure.operation.UpdatePinEnabledOperationImpl
import com.selrevan.app.infrastructure.operation.UpdateSettingsOperationImpl
import com.selrevan.app.infrastructure.operation.UpdateShowInfoNumberOperationImpl
import com.selrevan.app.infrastructure.operation.UpdateUseFingerPrintOperationImpl
import com.selrevan.app.infrastructure.operation.UpdateUseWinningsNotificationOperationImpl
import com.selrevan.app.infrastructure.persistence.AnticoruptionTokenStore
import com.selrevan.app.infrastructure.persistence.AnticoruptionTokenUpdater
import com.selrevan.app.infrastructure.persistence.AppIdStoreImpl
import com.selrevan.app.infrastructure.persistence.AppServerEnvironmentStoreImpl
import com.selrevan.app.infrastructure.persistence.AuthStoreImpl
import com.selrevan.app.infrastructure.persistence.DataServerEnvironmentStoreImpl
import com.selrevan.app.infrastructure.persistence.SessionStore
import com.selrevan.app.infrastructure.persistence.SessionStoreImpl
import com.selrevan.app.infrastructure.persistence.SettingsStore
import com.selrevan.app.infrastructure.persistence.TestIdStoreImpl
import com.selrevan.app.integration.domain.operation.GetFormattedTimeSinceStartOperation
import com.selrevan.app.integration.domain.operation.ObserveConfigurationOperation
import com.selrevan.app.integration.domain.usecase.GetRegulationsUrlUseCase
import com.selrevan.app.integration.domain.usecase.GetSecondaryMenuItemsUseCase
import com.selrevan.app.integration.domain.usecase.GetSettingsUseCase
import com.selrevan.app.integration.domain.usecase.ObserveSettingsUseCase
import com.selrevan.app.integration.domain.usecase.ParseDeeplinkUseCase
import com.selrevan.app.integration.domain.usecase.SetPrivateMessagesCountUseCase
import com.selrevan.app.integration.domain.usecase.UpdateLiveStartTypeUseCase
import com.selrevan.app.integration.domain.usecase.UpdateSetPinEnabledUseCase
import com.selrevan.app.integration.domain.usecase.UpdateShowInfoNumberUseCase
import com.selrevan.app.integration.domain.usecase.UpdateUseFingerPrintUseCase
import com.selrevan.app.integration.domain.usecase.UpdateUseWinningNotificationUseCase
import com.selrevan.app.integration.ui.components.webview.WebViewModel
import com.selrevan.app.ui.about.AboutApplicationViewModel
import com.selrevan.app.ui.anticorruption.AnticorruptionApplicationViewModel
import com.selrevan.app.ui.application.ApplicationViewModel
import com.selrevan.app.ui.authentication.AuthenticationViewModel
import com.selrevan.app.ui.deeplink.DeepLinkDebugViewModel
import com.selrevan.app.ui.devSettings.DevSettingsViewModel
import com.selrevan.app.ui.devSettings.componentsPreview.ComponentsPreviewViewModel
import com.selrevan.app.ui.header.HeaderViewModel
import com.selrevan.app.ui.menu.dashboard.MenuDashboardViewModel
import com.selrevan.app.ui.pinsetup.SetPinViewModel
import com.selrevan.app.ui.settings.SettingsViewModel
import com.selrevan.app.ui.splash.SplashViewModel
import com.selrevan.app.ui.webview.WebViewModelImpl
import com.selrevan.core.domain.TokenUpdater
import com.selrevan.core.domain.firebase.LoginAnalytics
import com.selrevan.core.domain.firebase.OneTrustAnalytics
import com.selrevan.core.domain.network.apimanager.config.TokenStore
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.AppServerEnvironmentStore
import com.selrevan.core.domain.tools.AuthStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.TestIdStore
import com.selrevan.core.domain.tools.reporting.ExceptionLogWriter
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.withOptions
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import kotlinx.datetime.Clock
import org.koin.dsl.module

/**
 * Being internal, the module can be referenced only from inside this Kotlin module, and its
 * definitions take effect only once it is passed to startKoin or loadKoinModules.
 */
internal val appModule = module {

    // Loading appModule also loads every definition from appPlatformModule(), so dependencies
    // resolved here by type or by qualifier can be satisfied by that module.
    includes(appPlatformModule())

    // Infrastructure
    singleOf(::AppInfoApiConfig)
    // The two API configs are registered under their concrete classes only, so they can be
    // injected by class but not through an interface from these definitions.
    singleOf(::RedirectApiConfig)
    // Each store is a singleton bound to its core domain interface, so every consumer asking for
    // AppServerEnvironmentStore, AppIdStore and the others receives the one shared instance and
    // sees the state it holds.
    singleOf(::AppServerEnvironmentStoreImpl) bind AppServerEnvironmentStore::class
    singleOf(::AppIdStoreImpl) bind AppIdStore::class
    singleOf(::DataServerEnvironmentStoreImpl) bind DataServerEnvironmentStore::class
    singleOf(::TestIdStoreImpl) bind TestIdStore::class
    // The stores above are built lazily on first request; the SessionStoreImpl definition below is
    // the exception, and its single constructor dependency, resolved by type, must be resolvable
    // when Koin starts or startup throws.
    singleOf(::AuthStoreImpl) bind AuthStore::class
    // Session store is created eagerly when Koin starts
    single { SessionStoreImpl(get()) } bind SessionStore::class withOptions { createdAtStart() }
    // Registered only under its concrete class, so it is injected by class rather than through an
    // interface, and every consumer shares the same instance.
    singleOf(::SettingsStore)
    // Logging and analytics helpers are singletons: created on first request, then reused for the
    // life of the Koin context.
    singleOf(::ExceptionLogWriter)
    singleOf(::AnalyticsTool)
    singleOf(::LoginAnalytics)

    // Unlike the stores, this operation is a factory, so each resolution of
    // GetServiceInfoDataOperation builds a new GetServiceInfoDataOperationImpl.
    factoryOf(::GetServiceInfoDataOperationImpl) bind GetServiceInfoDataOperation::class

    // Composite TokenStore: the first three arguments are resolved by qualifier and the last two
    // by the constructor's parameter types, in order. Because it is bound to TokenStore, anyone
    // requesting TokenStore by type gets this object rather than either qualified store directly.
    // If no definition carries one of these qualifiers, Koin throws the first time TokenStore is
    // requested, not when the module loads.
    single {
        AnticoruptionTokenStore(
            get(named("NewTokenStore")),
            get(named("OldTokenStore")),
            get(named("KmpSessionStore")),
            get(),
            get(),
        )
    } bind TokenStore::class
    // Wraps the updater registered under the NewTokenUpdater qualifier plus one dependency
    // resolved by type, and is exposed as the only unqualified TokenUpdater this module defines,
    // as a single shared instance.
    single { AnticoruptionTokenUpdater(get(named("NewTokenUpdater")), get()) } bind TokenUpdater::class

    // Feature operations
    factoryOf(::GetFormattedTimeSinceStartOperationImpl) bind GetFormattedTimeSinceStartOperation::class
    // Each operation is a factory bound to its domain interface, so callers resolve the interface
    // and receive a fresh Impl; any state that must outlive one call has to live in a singleton
    // the Impl depends on.
    factoryOf(::GetAppInfoConfigurationOperationImpl) bind GetAppInfoConfigurationOperation::class
    factoryOf(::GetDashboardVariantOperationImpl) bind GetDashboardVariantOperation::class
    factoryOf(::UpdateDashboardVariantOperationImpl) bind UpdateDashboardVariantOperation::class
    // The dashboard variant get, update and compute operations are separate factories, so they
    // share data only through whatever singleton dependencies their constructors declare.
    factoryOf(::ComputeDashboardVariantOperationImpl) bind ComputeDashboardVariantOperation::class
    factoryOf(::GetRemoteConfigurationOperationImpl) bind GetRemoteConfigurationOperation::class
    factoryOf(::ForceUpdateTimestampsOperationsImpl) bind ForceUpdateTimestampsOperations::class
    // ObserveConfigurationOperation is an integration-layer interface, while most operations here
    // are bound to domain operation interfaces.
    factoryOf(::ObserveConfigurationOperationImpl) bind ObserveConfigurationOperation::class
    factoryOf(::GetSettingsOperationImpl) bind GetSettingsOperation::class
    factoryOf(::ObserveSettingsOperationImpl) bind ObserveSettingsOperation::class
    factoryOf(::UpdateSettingsOperationImpl) bind UpdateSettingsOperation::class
    factoryOf(::UpdatePinEnabledOperationImpl) bind UpdatePinEnabledOperation::class
    factoryOf(::UpdateLiveStartTypeOperationImpl) bind UpdateLiveStartTypeOperation::class
    factoryOf(::UpdateUseFingerPrintOperationImpl) bind UpdateUseFingerPrintOperation::class
    factoryOf(::UpdateShowInfoNumberOperationImpl) bind UpdateShowInfoNumberOperation::class
    factoryOf(::UpdateUseWinningsNotificationOperationImpl) bind UpdateUseWinningsNotificationOperation::class
    // The foreground and background notification operations are independent factories, and their
    // use cases further down each resolve a fresh instance.
    factoryOf(::NotifyAppInForegroundOperationImpl) bind NotifyAppInForegroundOperation::class
    factoryOf(::NotifyAppInBackgroundOperationImpl) bind NotifyAppInBackgroundOperation::class
    factoryOf(::GetUrlUnderRedirectDeepLinkOperationImpl) bind GetUrlUnderRedirectDeepLinkOperation::class

    // Feature use cases
    factory { ObserveForceUpdateUseCase(Clock.System, get(), get(), get(), get()) }
    // Bound to the integration-layer ParseDeeplinkUseCase, so callers depend on that interface and
    // never name the Impl class.
    factoryOf(::ParseDeepLinkUseCaseImpl) bind ParseDeeplinkUseCase::class
    // Use cases without a bind are resolvable only by their concrete class; factoryOf fills each
    // constructor parameter with get() by type.
    factoryOf(::SyncConfigurationUseCase)
    factoryOf(::DeleteAppInfoDiskCacheUseCase)
    // The settings use cases are bound to integration-layer interfaces, each producing a new Impl
    // per request.
    factoryOf(::GetSettingsUseCaseImpl) bind GetSettingsUseCase::class
    factoryOf(::ObserveSettingsUseCaseImpl) bind ObserveSettingsUseCase::class
    factoryOf(::SetPrivateMessagesCountUseCaseImpl) bind SetPrivateMessagesCountUseCase::class
    // UpdateSettingsUseCase has no interface binding, unlike the other settings use cases.
    factoryOf(::UpdateSettingsUseCase)
    factoryOf(::UpdateUseFingerPrintUseCaseImpl) bind UpdateUseFingerPrintUseCase::class
    factoryOf(::UpdateSetPinEnabledUseCaseImpl) bind UpdateSetPinEnabledUseCase::class
    factoryOf(::UpdateShowInfoNumberUseCaseImpl) bind UpdateShowInfoNumberUseCase::class
    factoryOf(::UpdateUseWinningNotificationUseCaseImpl) bind UpdateUseWinningNotificationUseCase::class
    factoryOf(::UpdateLiveStartTypeUseCaseImpl) bind UpdateLiveStartTypeUseCase::class
    factoryOf(::GetSecondaryMenuItemsUseCaseImpl) bind GetSecondaryMenuItemsUseCase::class
    factoryOf(::NotifyAppInForegroundUseCase)
    factoryOf(::NotifyAppInBackgroundUseCase)
    // The self-update checks, download and install use cases are separate factories, so an
    // instance built for one request is not reused by the next.
    factoryOf(::IsSelfUpdatableUseCase)
    factoryOf(::DownloadApplicationUpdateUseCase)
    factoryOf(::InstallApplicationUpdateUseCase)
    factoryOf(::GetConfigurationUseCase)
    factoryOf(::GetWebLinkUseCase)
    factoryOf(::LoadBuildInfoUseCase)
    factoryOf(::UpdateServerEnvironmentUseCase)
    factoryOf(::LoadServerItemsUseCase)
    // Bound to GetRegulationsUrlUseCase, which is imported from the integration domain package.
    factoryOf(::GetRegulationsUrlUseCaseImpl) bind GetRegulationsUrlUseCase::class
    factoryOf(::CheckOneTrustEnabledUseCase)

    // Cache
    singleOf(::InMemoryMapCacheImpl) bind InMemoryMapCache::class

    // Composite use cases holder
    factoryOf(::ClientUseCases)

    // ViewModels
    factoryOf(::AnticorruptionApplicationViewModel)
    // View models are plain factories, so Koin keeps none of them: every get or inject builds a
    // new instance, and any longer lifetime depends on where the caller holds it.
    factoryOf(::ApplicationViewModel)
    factoryOf(::SplashViewModel)
    factoryOf(::HeaderViewModel)
    factoryOf(::MenuDashboardViewModel)
    factoryOf(::SettingsViewModel)
    factoryOf(::AuthenticationViewModel)
    factoryOf(::SetPinViewModel)
    factoryOf(::DeepLinkDebugViewModel)
    factoryOf(::DevSettingsViewModel)
    factoryOf(::AboutApplicationViewModel)
    // Bound to WebViewModel from the integration UI package, so callers resolve the interface and
    // receive a WebViewModelImpl.
    factoryOf(::WebViewModelImpl) bind WebViewModel::class
    factoryOf(::ComponentsPreviewViewModel)

    // Position in the module has no effect: these singletons are still built lazily on first
    // request, after or before any factory that needs them.
    singleOf(::CloudLogTool)
    singleOf(::DashboardVariantTool)
    // OneTrustAnalytics is a single shared instance.
    singleOf(::OneTrustAnalytics)
}
