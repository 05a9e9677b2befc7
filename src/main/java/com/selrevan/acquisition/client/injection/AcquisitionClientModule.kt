package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.domain.operation.ChangePasswordOperation
import com.selrevan.acquisition.client.domain.operation.ClearPassOperation
import com.selrevan.acquisition.client.domain.operation.ClearPinOperation
import com.selrevan.acquisition.client.domain.operation.FetchPrivateMessageCountOperation
import com.selrevan.acquisition.client.domain.operation.GetClientInfoOperation
import com.selrevan.acquisition.client.domain.operation.GetLastWinningsOperation
import com.selrevan.acquisition.client.domain.operation.GetPinAttemptCounterOperation
import com.selrevan.acquisition.client.domain.operation.GetPinOperation
import com.selrevan.acquisition.client.domain.operation.GetRGLimitsOperation
import com.selrevan.acquisition.client.domain.operation.GetSettingsNotificationShownOperation
import com.selrevan.acquisition.client.domain.operation.IncreasePinAttemptCounterOperation
import com.selrevan.acquisition.client.domain.operation.IsRegistrationAllowedOperation
import com.selrevan.acquisition.client.domain.operation.IsSessionNotInitializedOperation
import com.selrevan.acquisition.client.domain.operation.LoadEmailOperation
import com.selrevan.acquisition.client.domain.operation.LoadPassOperation
import com.selrevan.acquisition.client.domain.operation.LoginOperation
import com.selrevan.acquisition.client.domain.operation.ObserveBonusSerieOperation
import com.selrevan.acquisition.client.domain.operation.ObserveClientCreditInfoOperation
import com.selrevan.acquisition.client.domain.operation.ObserveLoginStatusOperation
import com.selrevan.acquisition.client.domain.operation.ObservePrivateMessageCountOperation
import com.selrevan.acquisition.client.domain.operation.ObserveStsCardNumberOperation
import com.selrevan.acquisition.client.domain.operation.ObserveTickerOperation
import com.selrevan.acquisition.client.domain.operation.RGFreezeAccount24hOperation
import com.selrevan.acquisition.client.domain.operation.RGFreezeAccount3mOperation
import com.selrevan.acquisition.client.domain.operation.SessionLoginOperation
import com.selrevan.acquisition.client.domain.operation.SetActiveAccountTypeOperation
import com.selrevan.acquisition.client.domain.operation.SetPinAttemptCounterOperation
import com.selrevan.acquisition.client.domain.operation.SetRGLimitsOperation
import com.selrevan.acquisition.client.domain.operation.SetSettingsNotificationShownOperation
import com.selrevan.acquisition.client.domain.operation.SetStsCardNumberOperation
import com.selrevan.acquisition.client.domain.operation.StoreEmailOperation
import com.selrevan.acquisition.client.domain.operation.StorePassOperation
import com.selrevan.acquisition.client.domain.operation.UpdatePinOperation
import com.selrevan.acquisition.client.domain.usecase.FetchClientInfoUseCaseImpl
import com.selrevan.acquisition.client.domain.usecase.GetAccountItemsUseCase
import com.selrevan.acquisition.client.domain.usecase.GetDepositUrlUseCase
import com.selrevan.acquisition.client.domain.usecase.GetElapsedTimeSinceStartupUseCase
import com.selrevan.acquisition.client.domain.usecase.GetPairedSideCategoryItemUseCase
import com.selrevan.acquisition.client.domain.usecase.GetPinUseCaseImpl
import com.selrevan.acquisition.client.domain.usecase.GetPlatformInfoUseCase
import com.selrevan.acquisition.client.domain.usecase.GetProfileItemUseCase
import com.selrevan.acquisition.client.domain.usecase.GetRefreshJweTokenJsUseCase
import com.selrevan.acquisition.client.domain.usecase.GetRegistrationUrlUseCase
import com.selrevan.acquisition.client.domain.usecase.GetSettingsNotificationShownUseCase
import com.selrevan.acquisition.client.domain.usecase.GetTestAccountsUseCase
import com.selrevan.acquisition.client.domain.usecase.GetWithdrawalUrlUseCase
import com.selrevan.acquisition.client.domain.usecase.IsRegistrationAllowedUseCase
import com.selrevan.acquisition.client.domain.usecase.IsUserLoggedUseCaseImpl
import com.selrevan.acquisition.client.domain.usecase.KeepAliveUseCaseImpl
import com.selrevan.acquisition.client.domain.usecase.LoginUseCaseImpl
import com.selrevan.acquisition.client.domain.usecase.LogoutUseCaseImpl
import com.selrevan.acquisition.client.domain.usecase.ObservePrivateMessageCountUseCaseImpl
import com.selrevan.acquisition.client.domain.usecase.ParseSmsToJsUseCase
import com.selrevan.acquisition.client.domain.usecase.SetSettingsNotificationShownUseCase
import com.selrevan.acquisition.client.infrastructure.api.config.BonusSerieSocketConfig
import com.selrevan.acquisition.client.infrastructure.api.config.ClientCreditInfoSocketConfig
import com.selrevan.acquisition.client.infrastructure.api.config.ClientInfoApiConfig
import com.selrevan.acquisition.client.infrastructure.api.config.ClientLoginConfig
import com.selrevan.acquisition.client.infrastructure.api.config.KmpSessionKeepAliveConfig
import com.selrevan.acquisition.client.infrastructure.api.config.KmpSessionLoginConfig
import com.selrevan.acquisition.client.infrastructure.api.config.PrivateMessageSocketConfig
import com.selrevan.acquisition.client.infrastructure.api.config.RGLimitsApiConfig
import com.selrevan.acquisition.client.infrastructure.api.config.RegistrationApiConfig
import com.selrevan.acquisition.client.infrastructure.cache.ClientInfoStore
import com.selrevan.acquisition.client.infrastructure.cache.jsonConverterQualifier
import com.selrevan.acquisition.client.infrastructure.operation.FetchPrivateMessageCountOperationImpl
import com.selrevan.acquisition.client.infrastructure.operation.ObserveBonusSerieOperationImpl
import com.selrevan.acquisition.client.infrastructure.operation.ObserveClientCreditInfoOperationImpl
import com.selrevan.acquisition.client.infrastructure.store.JwtTokenStore
import com.selrevan.acquisition.client.infrastructure.store.KmpSessionStore
import com.selrevan.acquisition.client.infrastructure.store.MyAccountStore
import com.selrevan.acquisition.client.infrastructure.store.SessionStore
import com.selrevan.acquisition.client.infrastructure.store.WinningNotificationStore
import com.selrevan.acquisition.client.integration.AcquisitionClientStub
import com.selrevan.acquisition.client.integration.domain.operation.ObserveActiveAccountTypeOperation
import com.selrevan.acquisition.client.integration.domain.operation.SetPrivateMessageCountOperation
import com.selrevan.acquisition.client.integration.domain.usecase.*
import com.selrevan.acquisition.client.integration.ui.couponscan.CouponScanComponentFactory
import com.selrevan.acquisition.client.integration.ui.login.DecomposeLoginComponentFactory
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardComponentFactory
import com.selrevan.acquisition.client.ui.couponscan.CouponScanViewModel
import com.selrevan.acquisition.client.ui.deposit.DepositViewModel
import com.selrevan.acquisition.client.ui.login.LoginViewModel
import com.selrevan.acquisition.client.ui.myaccount.MyAccountViewModel
import com.selrevan.acquisition.client.ui.registration.RegistrationViewModel
import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsViewModel
import com.selrevan.acquisition.client.ui.scancoupon.ScanCouponViewModel
import com.selrevan.acquisition.client.ui.stscard.StsCardViewModel
import com.selrevan.acquisition.client.ui.winningsNotification.WinningsNotificationViewModel
import com.selrevan.acquisition.client.ui.withdrawal.WithdrawalViewModel
import com.selrevan.core.domain.TokenUpdater
import com.selrevan.core.domain.firebase.LoginAnalytics
import com.selrevan.core.domain.network.apimanager.config.TokenStore
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.isAndroid
import com.selrevan.core.infrastructure.network.socket.SocketManager
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import kotlinx.coroutines.runBlocking

/**
 * Login, session, PIN, my account, RG limits, registration, deposit, withdrawal, card, coupon scan
 * and winnings notification. Stores keep state (tokens, login flags, cached client) and are
 * singles; everything else is built per lookup.
 */
fun acquisitionClientModule(): Module = module {
    includes(acquisitionClientPlatformModule())

    // Stores and tokens
    single { KmpSessionStoreDefinition()(this, it) }
    single(named(KMP_SESSION_STORE)) { get<KmpSessionStore>() } bind TokenStore::class
    single { SessionStoreDefinition()(this, it) }
    single<TokenStore>(named("NewTokenStore")) { get<SessionStore>() }
    single<TokenUpdater>(named("NewTokenUpdater")) { RefreshTokenOperationDefinition()(this, it) }
    single<TokenStore>(named("JwtTokenStore")) { JwtTokenStoreDefinition()(this, it) }
    single<ClientInfoCache> { ClientInfoStore(get(), get(ClientInfoStore.jsonConverterQualifier)) }
    single { MyAccountStoreDefinition()(this, it) }
    single { WinningNotificationStoreDefinition()(this, it) }

    // Api and socket configs
    def<ClientLoginConfig>(ClientLoginConfigFactory())
    def<KmpSessionLoginConfig>(KmpSessionLoginConfigFactory())
    def<KmpSessionKeepAliveConfig>(KmpSessionKeepAliveConfigFactory)
    def<ClientInfoApiConfig>(ClientInfoApiConfigFactory())
    def<RGLimitsApiConfig>(RGLimitsApiConfigDefinition())
    def<RegistrationApiConfig> { s, p -> RegistrationApiConfigFactory().invoke(s, p) }
    def<BonusSerieSocketConfig>(BonusSerieSocketConfigDefinition)
    def<ClientCreditInfoSocketConfig>(ClientCreditInfoSocketConfigDefinition)
    def<PrivateMessageSocketConfig>(PrivateMessageSocketConfigFactory())

    // Operations
    def<LoginOperation>(LoginOperationDefinition)
    def<SessionLoginOperation>(SessionLoginOperationDefinition)
    def<ChangePasswordOperation>(ChangePasswordOperationDefinition)
    def<GetClientInfoOperation>(GetClientInfoOperationDefinition)
    def<GetLastWinningsOperation>(GetLastWinningsOperationDefinition)
    def<GetRGLimitsOperation>(GetRGLimitsOperationDefinition())
    def<SetRGLimitsOperation>(SetRGLimitsOperationDefinition())
    def<RGFreezeAccount24hOperation>(RGFreezeAccount24hOperationDefinition())
    def<RGFreezeAccount3mOperation>(RGFreezeAccount3mOperationDefinition())
    def<IsRegistrationAllowedOperation>(IsRegistrationAllowedOperationDefinition())
    def<IsSessionNotInitializedOperation>(IsSessionNotInitializedOperationDefinition())
    def<ObserveLoginStatusOperation>(ObserveLoginStatusOperationDefinition())
    def<ObserveActiveAccountTypeOperation>(ObserveActiveAccountTypeOperationDefinition())
    def<SetActiveAccountTypeOperation>(SetActiveAccountTypeOperationDefinition())
    def<ObservePrivateMessageCountOperation>(ObservePrivateMessageCountOperationDefinition())
    def<SetPrivateMessageCountOperation>(SetPrivateMessageCountOperationDefinition())
    def<ObserveStsCardNumberOperation>(ObserveStsCardNumberOperationDefinition())
    def<SetStsCardNumberOperation>(SetStsCardNumberOperationDefinition())
    def<ObserveTickerOperation>(ObserveTickerOperationFactory())
    def<GetPinOperation>(GetPinOperationImplFactory())
    def<UpdatePinOperation>(UpdatePinOperationImplFactory())
    def<ClearPinOperation> { s, p -> ClearPinOperationFactory().invoke(s, p) }
    def<SetPinAttemptCounterOperation> { s, p -> SetPinAttemptCounterOperationFactory().invoke(s, p) }
    def<GetPinAttemptCounterOperation> { s, p -> GetPinAttemptCounterOperationFactory().invoke(s, p) }
    def<IncreasePinAttemptCounterOperation> { s, p -> IncreasePinAttemptCounterOperationFactory().invoke(s, p) }
    def<LoadEmailOperation> { s, p -> LoadEmailOperationFactory().invoke(s, p) }
    def<StoreEmailOperation> { s, p -> StoreEmailOperationFactory().invoke(s, p) }
    def<LoadPassOperation> { s, p -> LoadPassOperationFactory().invoke(s, p) }
    def<StorePassOperation> { s, p -> StorePassOperationFactory().invoke(s, p) }
    def<ClearPassOperation> { s, p -> ClearPassOperationFactory().invoke(s, p) }
    def<GetSettingsNotificationShownOperation> { s, p -> GetSettingsNotificationShownOperationFactory().invoke(s, p) }
    def<SetSettingsNotificationShownOperation> { s, p -> SetSettingsNotificationShownOperationFactory().invoke(s, p) }
    // Each socket operation gets a socket manager bound to its own link.
    factory<ObserveClientCreditInfoOperation> {
        ObserveClientCreditInfoOperationImpl(SocketManager(get<ClientCreditInfoSocketConfig>(), get(), get()))
    }
    factory<ObserveBonusSerieOperation> {
        ObserveBonusSerieOperationImpl(SocketManager(get<BonusSerieSocketConfig>(), get(), get()))
    }
    factory<FetchPrivateMessageCountOperation> {
        FetchPrivateMessageCountOperationImpl(SocketManager(get<PrivateMessageSocketConfig>(), get(), get()))
    }

    // Use cases
    // The login that fills the token store in use (AnticoruptionTokenStore's pick): the new login's tokens, with the
    // refresh token kept, unless the new login design's session store wins.
    def<LoginUseCase> { s, p ->
        val c = runBlocking { s.get<ConfigurationProvider>().getCurrent() }
        val tokens = (c.remoteConfigData?.allowedNewLogin ?: c.client.allowedNewLogin) &&
            !(c.remoteConfigData?.allowedNewLoginDesign ?: c.client.allowedNewLoginDesign)
        if (tokens && s.get<PlatformInfo>().isAndroid) LoginUseCaseImpl(s.get(), s.get()) else SessionLoginUseCaseDefinition()(s, p)
    }
    def<SilentReloginUseCase>(SilentReloginUseCaseDefinition)
    def<SetSessionUseCase>(SetSessionUseCaseDefinition)
    def<InitializeSessionUseCase>(InitializeSessionUseCaseDefinition)
    def<UpdateLoginCredentialsUseCase>(UpdateLoginCredentialsUseCaseFactory())
    def<ChangePasswordUseCase>(ChangePasswordUseCaseDefinition())
    def<ClearClientInfoUseCase>(ClearClientInfoUseCaseDefinition())
    def<GetLoginEmailUseCase>(GetLoginEmailUseCaseFactory())
    def<GetTestAccountsUseCase>(GetTestAccountsUseCaseFactory)
    def<CheckIfCaptchaEnabledUseCase>(CheckIfCaptchaEnabledUseCaseFactory)
    def<CheckIfUatUseCase>(CheckIfUatUseCaseFactory)
    def<ObserveLoginStatusUseCase>(ObserveLoginStatusUseCaseFactory())
    def<ObserveTickerUseCase>(ObserveTickerUseCaseDefinition)
    def<GetCurrentClientInfoUseCase>(GetCurrentClientInfoUseCaseFactory())
    def<ObserveClientInfoUseCase>(ObserveClientInfoUseCaseFactory())
    def<FetchClientCreditInfoUseCase>(FetchClientCreditInfoUseCaseDefinition())
    def<FetchBonusSerieUseCase>(FetchBonusSerieUseCaseDefinition())
    def<FetchLastWinningsUseCase>(FetchLastWinningsUseCaseDefinition())
    def<FetchPrivateMessageCountUseCase>(FetchPrivateMessageCountUseCaseImplFactory)
    def<ObservePrivateMessageCountUseCaseImpl>(ObservePrivateMessageCountUseCaseImplFactory)
    factory<ObservePrivateMessageCountUseCase> { get<ObservePrivateMessageCountUseCaseImpl>() }
    def<ObserveActiveAccountTypeUseCase>(ObserveActiveAccountTypeUseCaseFactory())
    def<SetClientCreditTypeUseCase>(SetActiveAccountTypeUseCaseFactory())
    def<ObserveStsCardNumberUseCase>(ObserveStsCardNumberUseCaseImplFactory)
    def<SetStsCardNumberUseCase>(SetStsCardNumberUseCaseImplFactory)
    def<GetAccountItemsUseCase>(GetAccountItemsUseCaseFactory())
    def<GetProfileItemUseCase>(GetProfileItemUseCaseFactory())
    def<GetPairedSideCategoryItemUseCase>(GetPairedSideCategoryItemUseCaseFactory())
    def<GetPlatformInfoUseCase>(GetPlatformInfoUseCaseFactory())
    def<GetElapsedTimeSinceStartupUseCase>(GetElapsedTimeSinceStartupUseCaseFactory())
    def<GetRGLimitsUseCase>(GetRGLimitsUseCaseImplFactory)
    def<SetRGLimitsUseCase>(SetRGLimitsUseCaseImplFactory)
    def<FreezeAccount24hUseCase>(FreezeAccount24hUseCaseImplFactory)
    def<FreezeAccount3mUseCase>(FreezeAccount3mUseCaseFactory())
    def<IsRegistrationAllowedUseCase>(IsRegistrationAllowedUseCaseFactory)
    def<GetRegistrationUrlUseCase>(GetRegistrationUrlUseCaseFactory())
    def<GetDepositUrlUseCase>(GetDepositUrlUseCaseFactory)
    def<GetWithdrawalUrlUseCase>(GetWithdrawalUrlUseCaseFactory())
    def<GetRefreshJweTokenJsUseCase>(GetRefreshJweTokenJsUseCaseFactory)
    def<ParseSmsToJsUseCase>(ParseSmsToJsUseCaseFactory)
    def<GetSettingsNotificationShownUseCase>(GetSettingsNotificationShownUseCaseFactory())
    def<SetSettingsNotificationShownUseCase>(SetSettingsNotificationShownUseCaseFactory())
    def<ClearPinUseCase>(ClearPinUseCaseFactory())
    def<UpdatePinUseCase>(UpdatePinUseCaseFactory())
    def<ValidateNewPinUseCase>(ValidateNewPinUseCaseFactory())
    def<GetPinAttemptCounterUseCase>(GetPinAttemptCounterUseCaseFactory())
    def<SetPinAttemptCounterUseCase>(SetPinAttemptCounterUseCaseFactory())
    def<IncreasePinAttemptCounterUseCase>(IncreasePinAttemptCounterUseCaseFactory())
    factoryOf(::GetPinUseCaseImpl) { bind<GetPinUseCase>() }
    factoryOf(::IsUserLoggedUseCaseImpl) { bind<IsUserLoggedUseCase>() }
    factoryOf(::FetchClientInfoUseCaseImpl) { bind<FetchClientInfoUseCase>() }
    factory<KeepAliveUseCase> {
        KeepAliveUseCaseImpl(get(), get(named(KMP_SESSION_STORE)), get(), get())
    }
    factory<LogoutUseCase> {
        LogoutUseCaseImpl(get(named(KMP_SESSION_STORE)), get(named("NewTokenStore")), get(), get(), get(), get(), get(), get())
    }

    // Screens
    def<AcquisitionClientStub> { s, p -> AcquisitionClientStubFactory().invoke(s, p) }
    def<LoginAnalytics>(LoginAnalyticsDefinition())
    def<LoginViewModel> { s, p -> LoginViewModelFactory().invoke(s, p) }
    def<DecomposeLoginComponentFactory>(LoginComponentFactoryDefinition)
    def<MyAccountViewModel>(MyAccountViewModelFactory())
    def<RGLimitsViewModel>(RGLimitsViewModelFactory())
    def<RegistrationViewModel>(RegistrationViewModelFactory())
    def<DepositViewModel>(DepositViewModelFactory())
    def<WithdrawalViewModel>(WithdrawalViewModelFactory())
    def<StsCardViewModel>(StsCardViewModelFactory())
    def<StsCardComponentFactory>(StsCardComponentFactoryDefinition())
    def<CouponScanViewModel>(CouponScanViewModelFactory())
    def<CouponScanComponentFactory>(CouponScanComponentFactoryDefinition())
    def<ScanCouponViewModel>(ScanCouponViewModelFactory())
    def<WinningsNotificationViewModel>(WinningsNotificationViewModelFactory())
}

private const val KMP_SESSION_STORE = "KmpSessionStore"

/** A factory of type T built by one of this package's definition pieces. */
private inline fun <reified T : Any> Module.def(noinline definition: (Scope, ParametersHolder) -> Any) =
    factory<T> { definition(this, it) as T }
