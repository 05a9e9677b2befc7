/*
 * Builds a LiveDetailViewModel for Koin by resolving fifteen values from the scope, one get call
 * each, and passing them by position to its constructor. The Long argument comes from the scope
 * like everything else, not from the parameters, and the subscription use case is fetched twice to
 * fill two constructor slots. Every get runs before the constructor, so a missing definition stops
 * the build before any view model exists.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.acquisition.client.integration.domain.usecase.IsUserLoggedUseCase
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.sportsbook.betting.integration.domain.usecase.ObserveItemsUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemovePinMatchUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddRemoveFavoriteMarketUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetObservableMarketInfoIdsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetObservableMarketInfoUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveFavoriteMarketsByMatchIdUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveBetboosterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveDetailUseCase
import com.selrevan.sportsbook.choice.domain.usecase.RefreshLiveMatchUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SubscribeLiveDetailUpdatesUseCase
import com.selrevan.sportsbook.choice.ui.live.detail.LiveDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LiveDetailViewModelFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * p2 is ignored: values supplied with parametersOf at injection do not reach the view model,
     * so the Long must come from a Long definition that p1 can resolve.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val longArg = p1.get<Long>()
        val observeLiveDetailUseCase = p1.get<ObserveLiveDetailUseCase>()
        val addOrRemovePinMatchUseCase = p1.get<AddOrRemovePinMatchUseCase>()
        val refreshLiveMatchUseCase = p1.get<RefreshLiveMatchUseCase>()
        val hapticTool = p1.get<HapticTool>()
        val getObservableMarketInfoUseCase = p1.get<GetObservableMarketInfoUseCase>()
        val observeLiveBetboosterUseCase = p1.get<ObserveLiveBetboosterUseCase>()
        val addRemoveFavoriteMarketUseCase = p1.get<AddRemoveFavoriteMarketUseCase>()
        val observeFavoriteMarketsByMatchIdUseCase = p1.get<ObserveFavoriteMarketsByMatchIdUseCase>()
        val getObservableMarketInfoIdsUseCase = p1.get<GetObservableMarketInfoIdsUseCase>()
        val subscribeLiveDetailUpdatesUseCase = p1.get<SubscribeLiveDetailUpdatesUseCase>()
        // This has the same type and no qualifier, like the line above, so both requests resolve
        // the same definition. The compiler cannot tell the two apart, and only their position in
        // the constructor call decides which parameter each one fills.
        val subscribeLiveDetailUpdatesUseCase2 = p1.get<SubscribeLiveDetailUpdatesUseCase>()
        val toggleItemUseCase = p1.get<ToggleItemUseCase>()
        val observeItemsUseCase = p1.get<ObserveItemsUseCase>()
        val isUserLoggedUseCase = p1.get<IsUserLoggedUseCase>()
        // Arguments follow the constructor's parameter order. Most of them have distinct types, so
        // reordering them usually fails to compile, but the two subscription use cases can be
        // swapped without any error.
        return LiveDetailViewModel(
            longArg,
            observeLiveDetailUseCase,
            addOrRemovePinMatchUseCase,
            refreshLiveMatchUseCase,
            hapticTool,
            getObservableMarketInfoUseCase,
            observeLiveBetboosterUseCase,
            addRemoveFavoriteMarketUseCase,
            observeFavoriteMarketsByMatchIdUseCase,
            getObservableMarketInfoIdsUseCase,
            subscribeLiveDetailUpdatesUseCase,
            subscribeLiveDetailUpdatesUseCase2,
            toggleItemUseCase,
            observeItemsUseCase,
            isUserLoggedUseCase
        )
    }
}
