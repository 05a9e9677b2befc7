/*
 * Builds a SearchViewModel from the Koin scope by resolving eleven dependencies by type. They
 * cover match search, pinning, haptics, betslip items, search history, live sports, links and
 * featured events.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.sportsbook.betting.integration.domain.usecase.ObserveItemsUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemovePinMatchUseCase
import com.selrevan.sportsbook.choice.domain.usecase.DeleteSearchHistoryItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetFeaturedEventsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetLinksUseCase
import com.selrevan.sportsbook.choice.domain.usecase.InsertSearchHistoryItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveMatchesSportsSetUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSearchHistoryUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSearchedMatchesUseCase
import com.selrevan.sportsbook.choice.ui.search.SearchViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get call resolves when this factory runs, not when the module loads, so a missing
 * definition surfaces only once a SearchViewModel is requested. Arguments are positional and must
 * keep the constructor's order.
 */
fun Scope.searchViewModelFactory(
    it: ParametersHolder
): SearchViewModel = SearchViewModel(
    get<ObserveSearchedMatchesUseCase>(),
    get<AddOrRemovePinMatchUseCase>(),
    get<HapticTool>(),
    get<ObserveItemsUseCase>(),
    get<ToggleItemUseCase>(),
    get<InsertSearchHistoryItemUseCase>(),
    get<DeleteSearchHistoryItemUseCase>(),
    get<ObserveLiveMatchesSportsSetUseCase>(),
    get<GetLinksUseCase>(),
    get<GetFeaturedEventsUseCase>(),
    get<ObserveSearchHistoryUseCase>()
)
