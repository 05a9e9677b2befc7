/*
 * Builds LiveESportViewModel for Koin from a scope that must supply LiveESportArgs and twelve
 * other dependencies. These are the league collapse and favourite use cases, the sport oppty
 * filter, observers of live sport matches and favourite state, match pinning, the betting module's
 * item toggle and observer, live cache rehydration and the haptic tool. No qualifier is used, so
 * each dependency comes from whichever definition Koin binds to its type.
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
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.esport.LiveESportArgs
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.esport.LiveESportViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LiveESportViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(factory: Scope, params: ParametersHolder): LiveESportViewModel {
        // The args are themselves a scope definition. Whoever opens the scope must declare a
        // LiveESportArgs before this view model is requested, or Koin throws here.
        val args = factory.get<LiveESportArgs>()

        val toggleLeagueCollapsedStateUseCase = factory.get<ToggleLeagueCollapsedStateUseCase>()
        val observeLeagueCollapsedStateUseCase = factory.get<ObserveLeagueCollapsedStateUseCase>()
        val addOrRemoveFavouriteLeagueUseCase = factory.get<AddOrRemoveFavoriteLeagueUseCase>()

        val getSportOpptyFilterUseCase = factory.get<GetSportOpptyFilterUseCase>()
        val observeLiveSportMatchesUseCase = factory.get<ObserveLiveSportMatchesUseCase>()
        // E-sport favourites reuse the general sport types. ObserveSportFavouriteStateUseCase here
        // and AddOrRemoveFavoriteSportUseCase below are passed under the observeESportFavorite and
        // addOrRemoveFavoriteESport parameter names.
        val observeESportFavouriteUseCase = factory.get<ObserveSportFavouriteStateUseCase>()
        val addOrRemoveFavouriteESportUseCase = factory.get<AddOrRemoveFavoriteSportUseCase>()
        val addOrRemovePinMatchUseCase = factory.get<AddOrRemovePinMatchUseCase>()
        // Bet selections are toggled and observed through the betting integration module's
        // ToggleItemUseCase and ObserveItemsUseCase, which fill the selection-named parameters.
        val toggleSelectionUseCase = factory.get<ToggleItemUseCase>()
        val observeSelectionsUseCase = factory.get<ObserveItemsUseCase>()
        val rehydrateLiveCacheUseCase = factory.get<RehydrateLiveCacheUseCase>()

        val hapticTool = factory.get<HapticTool>()


        // Local names spelled "Favourite" feed constructor parameters spelled "Favorite". Only the
        // named arguments carry that mapping, so renaming either side must keep the pairs matched.
        return LiveESportViewModel(
            args = args,
            toggleLeagueCollapsedStateUseCase = toggleLeagueCollapsedStateUseCase,
            observeLeagueCollapsedStateUseCase = observeLeagueCollapsedStateUseCase,
            addOrRemoveFavoriteLeagueUseCase = addOrRemoveFavouriteLeagueUseCase,
            getSportOpptyFilterUseCase = getSportOpptyFilterUseCase,
            observeLiveSportMatchesUseCase = observeLiveSportMatchesUseCase,
            observeESportFavoriteUseCase = observeESportFavouriteUseCase,
            addOrRemoveFavoriteESportUseCase = addOrRemoveFavouriteESportUseCase,
            addOrRemovePinMatchUseCase = addOrRemovePinMatchUseCase,
            toggleSelectionUseCase = toggleSelectionUseCase,
            observeSelectionsUseCase = observeSelectionsUseCase,
            rehydrateLiveCacheUseCase = rehydrateLiveCacheUseCase,
            hapticTool = hapticTool,
        )
    }
}
