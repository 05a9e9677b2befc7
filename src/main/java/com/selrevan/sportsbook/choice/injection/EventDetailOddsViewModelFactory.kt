/*
 * Builds an EventDetailOddsViewModel by pulling its arguments object and every collaborator out of
 * a Koin scope. The class is a two-argument function with the same shape as a Koin definition
 * lambda, which takes a scope receiver and a parameters holder. An instance can therefore stand
 * where such a lambda is expected, and each call creates a fresh view model.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.sportsbook.betting.integration.domain.usecase.ObserveItemsUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddRemoveFavoriteMarketUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetBuilderRegulationsLinkUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetboosterInsightsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetEventDetailUseCaseImpl
import com.selrevan.sportsbook.choice.domain.usecase.GetObservableMarketInfoIdsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetObservableMarketInfoUseCase
import com.selrevan.sportsbook.choice.domain.usecase.IsBetboosterEnabledUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveFavoriteMarketsUseCase
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.eventDetailOdds.EventDetailOddsArgs
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.eventDetailOdds.EventDetailOddsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EventDetailOddsViewModelFactory : Function2<Scope, ParametersHolder, EventDetailOddsViewModel> {
    /**
     * The parameters holder is ignored. The EventDetailOddsArgs come from the scope, so they must
     * be declared there before this runs. If they are not, the Koin lookup throws instead of
     * returning null.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventDetailOddsViewModel {
        // Lookups are by exact type. The event detail use case is requested as
        // GetEventDetailUseCaseImpl, so that concrete class itself has to be bound in the scope.
        // Named arguments tie each resolved value to its parameter regardless of order.
        return EventDetailOddsViewModel(
            args = scope.get<EventDetailOddsArgs>(),
            getEventDetailUseCase = scope.get<GetEventDetailUseCaseImpl>(),
            addRemoveFavoriteMarketUseCase = scope.get<AddRemoveFavoriteMarketUseCase>(),
            observeFavoriteMarketsUseCase = scope.get<ObserveFavoriteMarketsUseCase>(),
            getBetboosterInsightsUseCase = scope.get<GetBetboosterInsightsUseCase>(),
            isBetboosterEnabledUseCase = scope.get<IsBetboosterEnabledUseCase>(),
            getObservableMarketInfoIdsUseCase = scope.get<GetObservableMarketInfoIdsUseCase>(),
            getObservableMarketInfoUseCase = scope.get<GetObservableMarketInfoUseCase>(),
            getBetBuilderRegulationsLinkUseCase = scope.get<GetBetBuilderRegulationsLinkUseCase>(),
            toggleItemUseCase = scope.get<ToggleItemUseCase>(),
            observeItemsUseCase = scope.get<ObserveItemsUseCase>(),
            hapticTool = scope.get<HapticTool>()
        )
    }
}
