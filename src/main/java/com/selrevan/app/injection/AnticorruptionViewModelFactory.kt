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
        val observeForceUpdateRaw = scope.get<ObserveForceUpdateUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ObserveForceUpdateUseCase::class.java), null, null)
        val deleteAppInfoDiskCacheRaw = scope.get<DeleteAppInfoDiskCacheUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(DeleteAppInfoDiskCacheUseCase::class.java), null, null)
        val updateUseFingerPrintRaw = scope.get<UpdateUseFingerPrintUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(UpdateUseFingerPrintUseCase::class.java), null, null)
        val fetchClientCreditInfoRaw = scope.get<FetchClientCreditInfoUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(FetchClientCreditInfoUseCase::class.java), null, null)
        val fetchBonusSerieRaw = scope.get<FetchBonusSerieUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(FetchBonusSerieUseCase::class.java), null, null)
        val updateSetPinEnabledRaw = scope.get<UpdateSetPinEnabledUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(UpdateSetPinEnabledUseCase::class.java), null, null)
        val observeLoginStatusRaw = scope.get<ObserveLoginStatusUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ObserveLoginStatusUseCase::class.java), null, null)
        val fetchClientInfoRaw = scope.get<FetchClientInfoUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(FetchClientInfoUseCase::class.java), null, null)
        val getCurrentClientInfoRaw = scope.get<GetCurrentClientInfoUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(GetCurrentClientInfoUseCase::class.java), null, null)
        val clearClientInfoRaw = scope.get<ClearClientInfoUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ClearClientInfoUseCase::class.java), null, null)
        val setClientCreditTypeRaw = scope.get<SetClientCreditTypeUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(SetClientCreditTypeUseCase::class.java), null, null)
        val getSettingsRaw = scope.get<GetSettingsUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(GetSettingsUseCase::class.java), null, null)
        // UpdateSettingsUseCase comes from the app domain settings package, while
        // GetSettingsUseCase and ObserveSettingsUseCase come from the integration package. The
        // imports decide which type is resolved, not the similar names.
        val updateSettingsRaw = scope.get<UpdateSettingsUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(UpdateSettingsUseCase::class.java), null, null)
        val observeSettingsRaw = scope.get<ObserveSettingsUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ObserveSettingsUseCase::class.java), null, null)
        val setPrivateMessagesCountRaw = scope.get<SetPrivateMessagesCountUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(SetPrivateMessagesCountUseCase::class.java), null, null)
        val observeLiveOfferRaw = scope.get<ObserveLiveOfferUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ObserveLiveOfferUseCase::class.java), null, null)
        val observeTickerRaw = scope.get<ObserveTickerUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ObserveTickerUseCase::class.java), null, null)
        val logoutRaw = scope.get<LogoutUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(LogoutUseCase::class.java), null, null)
        val silentReloginRaw = scope.get<SilentReloginUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(SilentReloginUseCase::class.java), null, null)
        // ObservePrematchOfferUseCase is bound directly, without the Raw step the others go
        // through. The value passed on is the same either way.
        val observePrematchOfferUseCase = scope.get<ObservePrematchOfferUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ObservePrematchOfferUseCase::class.java), null, null)
        // The renames run in reverse lookup order and have no effect on which instance goes where.
        // Only the order in the constructor call below does.
        val silentReloginUseCase = silentReloginRaw
        val logoutUseCase = logoutRaw
        val observeTickerUseCase = observeTickerRaw
        val observeLiveOfferUseCase = observeLiveOfferRaw
        val setPrivateMessagesCountUseCase = setPrivateMessagesCountRaw
        val observeSettingsUseCase = observeSettingsRaw
        val updateSettingsUseCase = updateSettingsRaw
        val getSettingsUseCase = getSettingsRaw
        val setClientCreditTypeUseCase = setClientCreditTypeRaw
        val clearClientInfoUseCase = clearClientInfoRaw
        val getCurrentClientInfoUseCase = getCurrentClientInfoRaw
        val fetchClientInfoUseCase = fetchClientInfoRaw
        val observeLoginStatusUseCase = observeLoginStatusRaw
        val updateSetPinEnabledUseCase = updateSetPinEnabledRaw
        val fetchBonusSerieUseCase = fetchBonusSerieRaw
        val fetchClientCreditInfoUseCase = fetchClientCreditInfoRaw
        val updateUseFingerPrintUseCase = updateUseFingerPrintRaw
        val deleteAppInfoDiskCacheUseCase = deleteAppInfoDiskCacheRaw
        val observeForceUpdateUseCase = observeForceUpdateRaw
        // There are twenty positional arguments, and their order must match the
        // AnticorruptionApplicationViewModel constructor. A new dependency needs a lookup above
        // and an argument at the matching position here.
        return AnticorruptionApplicationViewModel(observeForceUpdateUseCase, deleteAppInfoDiskCacheUseCase, updateUseFingerPrintUseCase, fetchClientCreditInfoUseCase, fetchBonusSerieUseCase, updateSetPinEnabledUseCase, observeLoginStatusUseCase, fetchClientInfoUseCase, getCurrentClientInfoUseCase, clearClientInfoUseCase, setClientCreditTypeUseCase, getSettingsUseCase, updateSettingsUseCase, observeSettingsUseCase, setPrivateMessagesCountUseCase, observeLiveOfferUseCase, observeTickerUseCase, logoutUseCase, silentReloginUseCase, observePrematchOfferUseCase)
    }
}
