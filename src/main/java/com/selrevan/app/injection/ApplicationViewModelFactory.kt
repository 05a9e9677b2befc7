/*
 * Builds the ApplicationViewModel for Koin from fifteen constructor arguments resolved out of the
 * given scope. One of these arguments is the ClientUseCases bundle rather than individual client
 * use cases. As in the other factories here, invoke ignores its ParametersHolder, performs each
 * lookup with no qualifier and no parameters, and returns a new view model on every call without
 * holding state.
 */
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

public class ApplicationViewModelFactory() : Function2<Scope, ParametersHolder, ApplicationViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApplicationViewModel {
        // ClientUseCases is resolved as a single dependency. ClientUseCasesFactory in this package
        // shows how such a bundle is assembled from ten separate client use cases.
        val clientUseCases = scope.get<ClientUseCases>(ClientUseCases::class, null, null)
        val observeForceUpdateUseCase = scope.get<ObserveForceUpdateUseCase>(ObserveForceUpdateUseCase::class, null, null)
        val deleteAppInfoDiskCacheUseCase = scope.get<DeleteAppInfoDiskCacheUseCase>(DeleteAppInfoDiskCacheUseCase::class, null, null)
        val notifyAppInBackgroundUseCase = scope.get<NotifyAppInBackgroundUseCase>(NotifyAppInBackgroundUseCase::class, null, null)
        val notifyAppInForegroundUseCase = scope.get<NotifyAppInForegroundUseCase>(NotifyAppInForegroundUseCase::class, null, null)
        // The lookup key is the implementation class ParseDeepLinkUseCaseImpl. Its definition must
        // therefore be registered under, or bound to, that concrete type; a definition exposed
        // only under another type would not match.
        val parseDeepLinkUseCase = scope.get<ParseDeepLinkUseCaseImpl>(ParseDeepLinkUseCaseImpl::class, null, null)
        val observeLiveOfferUseCase = scope.get<ObserveLiveOfferUseCase>(ObserveLiveOfferUseCase::class, null, null)
        val updateBetslipWithLiveOddsUseCase = scope.get<UpdateBetslipWithLiveOddsUseCase>(UpdateBetslipWithLiveOddsUseCase::class, null, null)
        val observePrematchOfferUseCase = scope.get<ObservePrematchOfferUseCase>(ObservePrematchOfferUseCase::class, null, null)
        // The view model takes two ObserveTickerUseCase arguments, each resolved separately.
        val firstObserveTickerUseCase = scope.get<ObserveTickerUseCase>(ObserveTickerUseCase::class, null, null)
        // Both ticker lookups use the same key. Whether the two arguments end up as one shared
        // instance or two distinct ones depends on how ObserveTickerUseCase is registered in Koin.
        val secondObserveTickerUseCase = scope.get<ObserveTickerUseCase>(ObserveTickerUseCase::class, null, null)
        val getPinUseCase = scope.get<GetPinUseCase>(GetPinUseCase::class, null, null)
        val fetchLastWinningsUseCase = scope.get<FetchLastWinningsUseCase>(FetchLastWinningsUseCase::class, null, null)
        val logFirebaseDeeplinkUseCase = scope.get<LogFirebaseDeeplinkUseCase>(LogFirebaseDeeplinkUseCase::class, null, null)
        val checkOneTrustEnabledUseCase = scope.get<CheckOneTrustEnabledUseCase>(CheckOneTrustEnabledUseCase::class, null, null)
        // The two ticker arguments share a type, so swapping firstObserveTickerUseCase and
        // secondObserveTickerUseCase here would still compile. Their positions have to be kept
        // matching the constructor's parameter order by hand.
        return ApplicationViewModel(clientUseCases, observeForceUpdateUseCase, deleteAppInfoDiskCacheUseCase, notifyAppInBackgroundUseCase, notifyAppInForegroundUseCase, parseDeepLinkUseCase, observeLiveOfferUseCase, updateBetslipWithLiveOddsUseCase, observePrematchOfferUseCase, firstObserveTickerUseCase, secondObserveTickerUseCase, getPinUseCase, fetchLastWinningsUseCase, logFirebaseDeeplinkUseCase, checkOneTrustEnabledUseCase)
    }
}
