/*
 * Builds a LivePopularViewModel for Koin: eleven dependencies are resolved from the scope, one get
 * per type, and passed by position to the constructor. Nothing is taken from the parameters, so
 * unlike the sport and detail factories this view model receives no per-screen argument.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.sportsbook.betting.integration.domain.usecase.ObserveItemsUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteLeagueUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteRegionUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteSportUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemovePinMatchUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLeagueCollapsedStateUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveMatchesSportsSetUseCase
import com.selrevan.sportsbook.choice.domain.usecase.RehydrateLiveCacheUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ToggleLeagueCollapsedStateUseCase
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.popular.LivePopularViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LivePopularViewModelFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * p2 is unused. Each get fails if its type has no definition visible to p1, and since every
     * lookup comes before the constructor, a failure leaves nothing half-built.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val toggleLeagueCollapsedStateUseCase = p1.get<ToggleLeagueCollapsedStateUseCase>()
        val observeLeagueCollapsedStateUseCase = p1.get<ObserveLeagueCollapsedStateUseCase>()
        val addOrRemoveFavoriteSportUseCase = p1.get<AddOrRemoveFavoriteSportUseCase>()
        val addOrRemoveFavoriteRegionUseCase = p1.get<AddOrRemoveFavoriteRegionUseCase>()
        val addOrRemoveFavoriteLeagueUseCase = p1.get<AddOrRemoveFavoriteLeagueUseCase>()
        val addOrRemovePinMatchUseCase = p1.get<AddOrRemovePinMatchUseCase>()
        val observeLiveMatchesSportsSetUseCase = p1.get<ObserveLiveMatchesSportsSetUseCase>()
        val toggleItemUseCase = p1.get<ToggleItemUseCase>()
        val observeItemsUseCase = p1.get<ObserveItemsUseCase>()
        val rehydrateLiveCacheUseCase = p1.get<RehydrateLiveCacheUseCase>()
        val hapticTool = p1.get<HapticTool>()
        // Each argument's type matches one constructor slot, so passing them out of order fails to
        // compile. The trailing comma after hapticTool is allowed by Kotlin and has no effect.
        return LivePopularViewModel(
            toggleLeagueCollapsedStateUseCase,
            observeLeagueCollapsedStateUseCase,
            addOrRemoveFavoriteSportUseCase,
            addOrRemoveFavoriteRegionUseCase,
            addOrRemoveFavoriteLeagueUseCase,
            addOrRemovePinMatchUseCase,
            observeLiveMatchesSportsSetUseCase,
            toggleItemUseCase,
            observeItemsUseCase,
            rehydrateLiveCacheUseCase,
            hapticTool,
        )
    }
}
