package com.selrevan.app.injection

import com.selrevan.acquisition.client.integration.domain.usecase.FetchLastWinningsUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.GetPinUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveTickerUseCase
import com.selrevan.app.domain.usecase.CheckOneTrustEnabledUseCase
import com.selrevan.app.domain.usecase.ClientUseCases
import com.selrevan.app.domain.usecase.DeleteAppInfoDiskCacheUseCase
import com.selrevan.app.domain.usecase.NotifyAppInBackgroundUseCase
import com.selrevan.app.domain.usecase.NotifyAppInForegroundUseCase
import com.selrevan.app.domain.usecase.ObserveForceUpdateUseCase
import com.selrevan.app.domain.usecase.ParseDeepLinkUseCaseImpl
import com.selrevan.app.ui.application.ApplicationViewModel
import com.selrevan.core.domain.usecase.LogFirebaseDeeplinkUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveOfferUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchOfferUseCase
import com.selrevan.sportsbook.choice.domain.usecase.UpdateBetslipWithLiveOddsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ApplicationViewModel. Unlike the view model factories beside it, it takes the client use
 * cases as one ClientUseCases value, which must itself be resolvable from the scope.
 */
public class ApplicationViewModelFactory() : Function2<Scope, ParametersHolder, ApplicationViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApplicationViewModel {
        val clientUseCases = scope.get<ClientUseCases>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ClientUseCases::class.java), null, null)
        val observeForceUpdateUseCase = scope.get<ObserveForceUpdateUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ObserveForceUpdateUseCase::class.java), null, null)
        val deleteAppInfoDiskCacheUseCase = scope.get<DeleteAppInfoDiskCacheUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(DeleteAppInfoDiskCacheUseCase::class.java), null, null)
        val notifyAppInBackgroundUseCase = scope.get<NotifyAppInBackgroundUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(NotifyAppInBackgroundUseCase::class.java), null, null)
        val notifyAppInForegroundUseCase = scope.get<NotifyAppInForegroundUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(NotifyAppInForegroundUseCase::class.java), null, null)
        // The concrete ParseDeepLinkUseCaseImpl type is requested, so the lookup needs a
        // definition that Koin can find under that class. A definition known only under another
        // type would not match.
        val parseDeepLinkUseCase = scope.get<ParseDeepLinkUseCaseImpl>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ParseDeepLinkUseCaseImpl::class.java), null, null)
        val observeLiveOfferUseCase = scope.get<ObserveLiveOfferUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ObserveLiveOfferUseCase::class.java), null, null)
        val updateBetslipWithLiveOddsUseCase = scope.get<UpdateBetslipWithLiveOddsUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(UpdateBetslipWithLiveOddsUseCase::class.java), null, null)
        val observePrematchOfferUseCase = scope.get<ObservePrematchOfferUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ObservePrematchOfferUseCase::class.java), null, null)
        // The view model takes two ObserveTickerUseCase arguments, each resolved separately.
        val firstObserveTickerUseCase = scope.get<ObserveTickerUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ObserveTickerUseCase::class.java), null, null)
        // This is a second lookup of the same type with the same null qualifier. Whether it yields
        // the instance above depends on how that definition is registered.
        val secondObserveTickerUseCase = scope.get<ObserveTickerUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ObserveTickerUseCase::class.java), null, null)
        val getPinUseCase = scope.get<GetPinUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(GetPinUseCase::class.java), null, null)
        val fetchLastWinningsUseCase = scope.get<FetchLastWinningsUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(FetchLastWinningsUseCase::class.java), null, null)
        val logFirebaseDeeplinkUseCase = scope.get<LogFirebaseDeeplinkUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(LogFirebaseDeeplinkUseCase::class.java), null, null)
        val checkOneTrustEnabledUseCase = scope.get<CheckOneTrustEnabledUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(CheckOneTrustEnabledUseCase::class.java), null, null)
        // There are fifteen positional arguments, and their order must match the
        // ApplicationViewModel constructor.
        return ApplicationViewModel(clientUseCases, observeForceUpdateUseCase, deleteAppInfoDiskCacheUseCase, notifyAppInBackgroundUseCase, notifyAppInForegroundUseCase, parseDeepLinkUseCase, observeLiveOfferUseCase, updateBetslipWithLiveOddsUseCase, observePrematchOfferUseCase, firstObserveTickerUseCase, secondObserveTickerUseCase, getPinUseCase, fetchLastWinningsUseCase, logFirebaseDeeplinkUseCase, checkOneTrustEnabledUseCase)
    }
}
