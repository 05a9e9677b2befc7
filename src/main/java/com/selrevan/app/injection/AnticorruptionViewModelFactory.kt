/*
 * Builds an AnticorruptionApplicationViewModel for Koin. It takes each of the view model's twenty
 * use-case dependencies out of the scope it is handed and passes them to the constructor in order.
 * The class itself serves as the definition lambda: Koin calls invoke with the current Scope and
 * the caller's ParametersHolder, and the result is the freshly constructed view model. No state is
 * kept between calls, so every invocation repeats the whole round of lookups.
 */
package com.selrevan.app.injection

import com.selrevan.acquisition.client.integration.domain.usecase.ClearClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.FetchBonusSerieUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.FetchClientCreditInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.FetchClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.GetCurrentClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.LogoutUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveLoginStatusUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveTickerUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.SetClientCreditTypeUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.SilentReloginUseCase
import com.selrevan.app.domain.usecase.DeleteAppInfoDiskCacheUseCase
import com.selrevan.app.domain.usecase.ObserveForceUpdateUseCase
import com.selrevan.app.domain.usecase.settings.UpdateSettingsUseCase
import com.selrevan.app.integration.domain.usecase.GetSettingsUseCase
import com.selrevan.app.integration.domain.usecase.ObserveSettingsUseCase
import com.selrevan.app.integration.domain.usecase.SetPrivateMessagesCountUseCase
import com.selrevan.app.integration.domain.usecase.UpdateSetPinEnabledUseCase
import com.selrevan.app.integration.domain.usecase.UpdateUseFingerPrintUseCase
import com.selrevan.app.ui.anticorruption.AnticorruptionApplicationViewModel
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveOfferUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchOfferUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing Function2<Scope, ParametersHolder, T> gives this class the same shape as Koin's
 * definition lambda. An instance can therefore be registered wherever a lambda with a Scope
 * receiver would be.
 */
public class AnticorruptionViewModelFactory() : Function2<Scope, ParametersHolder, AnticorruptionApplicationViewModel> {
    /**
     * The parameters holder is never read. Every dependency comes from the scope with a null
     * qualifier and null parameters, so each lookup resolves the default, unqualified definition
     * of that type. Koin throws if no such definition is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnticorruptionApplicationViewModel {
        // Lookups run top to bottom before the constructor is called. Dependencies created on
        // demand are instantiated in this order, and a failure in any one lookup stops the view
        // model from being built.
        val observeForceUpdateUseCase = scope.get<ObserveForceUpdateUseCase>(ObserveForceUpdateUseCase::class, null, null)
        val deleteAppInfoDiskCacheUseCase = scope.get<DeleteAppInfoDiskCacheUseCase>(DeleteAppInfoDiskCacheUseCase::class, null, null)
        val updateUseFingerPrintUseCase = scope.get<UpdateUseFingerPrintUseCase>(UpdateUseFingerPrintUseCase::class, null, null)
        val fetchClientCreditInfoUseCase = scope.get<FetchClientCreditInfoUseCase>(FetchClientCreditInfoUseCase::class, null, null)
        val fetchBonusSerieUseCase = scope.get<FetchBonusSerieUseCase>(FetchBonusSerieUseCase::class, null, null)
        val updateSetPinEnabledUseCase = scope.get<UpdateSetPinEnabledUseCase>(UpdateSetPinEnabledUseCase::class, null, null)
        val observeLoginStatusUseCase = scope.get<ObserveLoginStatusUseCase>(ObserveLoginStatusUseCase::class, null, null)
        val fetchClientInfoUseCase = scope.get<FetchClientInfoUseCase>(FetchClientInfoUseCase::class, null, null)
        val getCurrentClientInfoUseCase = scope.get<GetCurrentClientInfoUseCase>(GetCurrentClientInfoUseCase::class, null, null)
        val clearClientInfoUseCase = scope.get<ClearClientInfoUseCase>(ClearClientInfoUseCase::class, null, null)
        val setClientCreditTypeUseCase = scope.get<SetClientCreditTypeUseCase>(SetClientCreditTypeUseCase::class, null, null)
        val getSettingsUseCase = scope.get<GetSettingsUseCase>(GetSettingsUseCase::class, null, null)
        val updateSettingsUseCase = scope.get<UpdateSettingsUseCase>(UpdateSettingsUseCase::class, null, null)
        val observeSettingsUseCase = scope.get<ObserveSettingsUseCase>(ObserveSettingsUseCase::class, null, null)
        val setPrivateMessagesCountUseCase = scope.get<SetPrivateMessagesCountUseCase>(SetPrivateMessagesCountUseCase::class, null, null)
        // The live and prematch offer use cases come from the sportsbook package, not the
        // acquisition or app packages. This view model resolves only when definitions from that
        // package are reachable from the same scope.
        val observeLiveOfferUseCase = scope.get<ObserveLiveOfferUseCase>(ObserveLiveOfferUseCase::class, null, null)
        val observeTickerUseCase = scope.get<ObserveTickerUseCase>(ObserveTickerUseCase::class, null, null)
        val logoutUseCase = scope.get<LogoutUseCase>(LogoutUseCase::class, null, null)
        val silentReloginUseCase = scope.get<SilentReloginUseCase>(SilentReloginUseCase::class, null, null)
        val observePrematchOfferUseCase = scope.get<ObservePrematchOfferUseCase>(ObservePrematchOfferUseCase::class, null, null)
        // Arguments are positional. Because all twenty types differ, a reordering that no longer
        // matches the constructor signature fails at compile time. Adding a constructor parameter
        // means adding one matching lookup above.
        return AnticorruptionApplicationViewModel(observeForceUpdateUseCase, deleteAppInfoDiskCacheUseCase, updateUseFingerPrintUseCase, fetchClientCreditInfoUseCase, fetchBonusSerieUseCase, updateSetPinEnabledUseCase, observeLoginStatusUseCase, fetchClientInfoUseCase, getCurrentClientInfoUseCase, clearClientInfoUseCase, setClientCreditTypeUseCase, getSettingsUseCase, updateSettingsUseCase, observeSettingsUseCase, setPrivateMessagesCountUseCase, observeLiveOfferUseCase, observeTickerUseCase, logoutUseCase, silentReloginUseCase, observePrematchOfferUseCase)
    }
}
