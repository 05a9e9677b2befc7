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
 * Builds AnticorruptionApplicationViewModel from twenty dependencies taken from the scope. They
 * are client, settings and sportsbook use cases drawn from several packages.
 */
public class AnticorruptionViewModelFactory() : Function2<Scope, ParametersHolder, AnticorruptionApplicationViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnticorruptionApplicationViewModel {
        // Each lookup runs before the view model is constructed, and the first one that fails
        // aborts the whole creation. A missing definition for any of the twenty therefore surfaces
        // here, not inside the view model.
        val observeForceUpdateUseCase = scope.get<ObserveForceUpdateUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ObserveForceUpdateUseCase::class.java), null, null)
        val deleteAppInfoDiskCacheUseCase = scope.get<DeleteAppInfoDiskCacheUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(DeleteAppInfoDiskCacheUseCase::class.java), null, null)
        val updateUseFingerPrintUseCase = scope.get<UpdateUseFingerPrintUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(UpdateUseFingerPrintUseCase::class.java), null, null)
        val fetchClientCreditInfoUseCase = scope.get<FetchClientCreditInfoUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(FetchClientCreditInfoUseCase::class.java), null, null)
        val fetchBonusSerieUseCase = scope.get<FetchBonusSerieUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(FetchBonusSerieUseCase::class.java), null, null)
        val updateSetPinEnabledUseCase = scope.get<UpdateSetPinEnabledUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(UpdateSetPinEnabledUseCase::class.java), null, null)
        val observeLoginStatusUseCase = scope.get<ObserveLoginStatusUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ObserveLoginStatusUseCase::class.java), null, null)
        val fetchClientInfoUseCase = scope.get<FetchClientInfoUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(FetchClientInfoUseCase::class.java), null, null)
        val getCurrentClientInfoUseCase = scope.get<GetCurrentClientInfoUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(GetCurrentClientInfoUseCase::class.java), null, null)
        val clearClientInfoUseCase = scope.get<ClearClientInfoUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ClearClientInfoUseCase::class.java), null, null)
        val setClientCreditTypeUseCase = scope.get<SetClientCreditTypeUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(SetClientCreditTypeUseCase::class.java), null, null)
        val getSettingsUseCase = scope.get<GetSettingsUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(GetSettingsUseCase::class.java), null, null)
        // UpdateSettingsUseCase comes from the app domain settings package, while
        // GetSettingsUseCase and ObserveSettingsUseCase come from the integration package. The
        // imports decide which type is resolved, not the similar names.
        val updateSettingsUseCase = scope.get<UpdateSettingsUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(UpdateSettingsUseCase::class.java), null, null)
        val observeSettingsUseCase = scope.get<ObserveSettingsUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ObserveSettingsUseCase::class.java), null, null)
        val setPrivateMessagesCountUseCase = scope.get<SetPrivateMessagesCountUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(SetPrivateMessagesCountUseCase::class.java), null, null)
        val observeLiveOfferUseCase = scope.get<ObserveLiveOfferUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ObserveLiveOfferUseCase::class.java), null, null)
        val observeTickerUseCase = scope.get<ObserveTickerUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ObserveTickerUseCase::class.java), null, null)
        val logoutUseCase = scope.get<LogoutUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(LogoutUseCase::class.java), null, null)
        val silentReloginUseCase = scope.get<SilentReloginUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(SilentReloginUseCase::class.java), null, null)
        val observePrematchOfferUseCase = scope.get<ObservePrematchOfferUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ObservePrematchOfferUseCase::class.java), null, null)
        // There are twenty positional arguments, and their order must match the
        // AnticorruptionApplicationViewModel constructor. A new dependency needs a lookup above
        // and an argument at the matching position here.
        return AnticorruptionApplicationViewModel(observeForceUpdateUseCase, deleteAppInfoDiskCacheUseCase, updateUseFingerPrintUseCase, fetchClientCreditInfoUseCase, fetchBonusSerieUseCase, updateSetPinEnabledUseCase, observeLoginStatusUseCase, fetchClientInfoUseCase, getCurrentClientInfoUseCase, clearClientInfoUseCase, setClientCreditTypeUseCase, getSettingsUseCase, updateSettingsUseCase, observeSettingsUseCase, setPrivateMessagesCountUseCase, observeLiveOfferUseCase, observeTickerUseCase, logoutUseCase, silentReloginUseCase, observePrematchOfferUseCase)
    }
}
