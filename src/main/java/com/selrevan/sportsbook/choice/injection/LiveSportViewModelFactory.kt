/*
 * Builds a LiveSportViewModel for Koin: a LiveSportArgs and twelve use cases and tools are
 * resolved from the scope, one get per type, then passed by position to the constructor. Its
 * dependencies overlap those of LivePopularViewModelFactory, but it drops the region favourite and
 * sports set lookups and adds the args, the sport filter, the sport matches and the sport
 * favourite state.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.sportsbook.betting.integration.domain.usecase.ObserveItemsUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteLeagueUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteSportUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemovePinMatchUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetSportOpptyFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLeagueCollapsedStateUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveSportMatchesUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSportFavouriteStateUseCase
import com.selrevan.sportsbook.choice.domain.usecase.RehydrateLiveCacheUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ToggleLeagueCollapsedStateUseCase
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.sport.LiveSportArgs
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.sport.LiveSportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LiveSportViewModelFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * p2 is ignored, so the LiveSportArgs must be a definition that p1 can reach. Supplying them
     * with parametersOf at the call site would not get them to this view model.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val liveSportArgs = p1.get<LiveSportArgs>()
        val toggleLeagueCollapsedStateUseCase = p1.get<ToggleLeagueCollapsedStateUseCase>()
        val observeLeagueCollapsedStateUseCase = p1.get<ObserveLeagueCollapsedStateUseCase>()
        // The explicit type annotation repeats the type argument of get and changes nothing.
        val sportOpptyUseCase: GetSportOpptyFilterUseCase = p1.get<GetSportOpptyFilterUseCase>()
        val addOrRemoveFavoriteLeagueUseCase = p1.get<AddOrRemoveFavoriteLeagueUseCase>()
        val observeLiveSportMatchesUseCase = p1.get<ObserveLiveSportMatchesUseCase>()
        val observeSportFavouriteStateUseCase = p1.get<ObserveSportFavouriteStateUseCase>()
        val addOrRemoveFavoriteSportUseCase = p1.get<AddOrRemoveFavoriteSportUseCase>()
        val addOrRemovePinMatchUseCase = p1.get<AddOrRemovePinMatchUseCase>()
        val toggleItemUseCase = p1.get<ToggleItemUseCase>()
        val observeItemsUseCase = p1.get<ObserveItemsUseCase>()
        val rehydrateLiveCacheUseCase = p1.get<RehydrateLiveCacheUseCase>()
        val hapticTool = p1.get<HapticTool>()
        // LiveSportArgs goes first to match the constructor's first parameter. Every value has a
        // distinct type, so a misordered argument is a compile error rather than a silent swap.
        return LiveSportViewModel(
            liveSportArgs,
            toggleLeagueCollapsedStateUseCase,
            observeLeagueCollapsedStateUseCase,
            sportOpptyUseCase,
            addOrRemoveFavoriteLeagueUseCase,
            observeLiveSportMatchesUseCase,
            observeSportFavouriteStateUseCase,
            addOrRemoveFavoriteSportUseCase,
            addOrRemovePinMatchUseCase,
            toggleItemUseCase,
            observeItemsUseCase,
            rehydrateLiveCacheUseCase,
            hapticTool,
        )
    }
}
