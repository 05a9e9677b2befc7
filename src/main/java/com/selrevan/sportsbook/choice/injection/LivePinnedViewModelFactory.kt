/*
 * Builds LivePinnedViewModel for Koin from eleven scope lookups. They cover toggling and observing
 * league collapse, favourite toggles for sport, region and league, match pinning, the live matches
 * sports set observer, the betting module's item toggle and observer, live cache rehydration and
 * the haptic tool. Unlike the e-sport factory, it resolves no args definition.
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
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.pinned.LivePinnedViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LivePinnedViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(factory: Scope, params: ParametersHolder): LivePinnedViewModel {
        // All lookups finish before construction, so a missing definition for any of these types
        // makes Koin throw before any view model exists.
        val toggleLeagueCollapsedStateUseCase = factory.get<ToggleLeagueCollapsedStateUseCase>()
        val observeLeagueCollapsedStateUseCase = factory.get<ObserveLeagueCollapsedStateUseCase>()
        val addOrRemoveFavoriteSportUseCase = factory.get<AddOrRemoveFavoriteSportUseCase>()
        val addOrRemoveFavoriteRegionUseCase = factory.get<AddOrRemoveFavoriteRegionUseCase>()
        val addOrRemoveFavoriteLeagueUseCase = factory.get<AddOrRemoveFavoriteLeagueUseCase>()
        val addOrRemovePinMatchUseCase = factory.get<AddOrRemovePinMatchUseCase>()
        // Live matches come only from ObserveLiveMatchesSportsSetUseCase. No per-sport match
        // observer is resolved, unlike the e-sport factory.
        val observeLiveMatchesSportsSetUseCase = factory.get<ObserveLiveMatchesSportsSetUseCase>()
        // ToggleItemUseCase and ObserveItemsUseCase come from the betting integration module and
        // fill the toggleSelection and observeSelections parameters.
        val toggleSelectionUseCase = factory.get<ToggleItemUseCase>()
        val observeSelectionsUseCase = factory.get<ObserveItemsUseCase>()
        val rehydrateLiveCacheUseCase = factory.get<RehydrateLiveCacheUseCase>()
        val hapticTool = factory.get<HapticTool>()

        // Named arguments pair each local with its parameter, so the lookup order above can change
        // freely.
        return LivePinnedViewModel(
            toggleLeagueCollapsedStateUseCase = toggleLeagueCollapsedStateUseCase,
            observeLeagueCollapsedStateUseCase = observeLeagueCollapsedStateUseCase,
            addOrRemoveFavoriteSportUseCase = addOrRemoveFavoriteSportUseCase,
            addOrRemoveFavoriteRegionUseCase = addOrRemoveFavoriteRegionUseCase,
            addOrRemoveFavoriteLeagueUseCase = addOrRemoveFavoriteLeagueUseCase,
            addOrRemovePinMatchUseCase = addOrRemovePinMatchUseCase,
            observeLiveMatchesSportsSetUseCase = observeLiveMatchesSportsSetUseCase,
            toggleSelectionUseCase = toggleSelectionUseCase,
            observeSelectionsUseCase = observeSelectionsUseCase,
            rehydrateLiveCacheUseCase = rehydrateLiveCacheUseCase,
            hapticTool = hapticTool,
        )
    }
}
