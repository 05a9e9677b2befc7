/*
 * Builds a BetGamesViewModel from a Koin scope by resolving each constructor dependency by type
 * and passing them in order. It is meant to be referenced from a Koin definition, so it runs each
 * time that definition is resolved. Whether the injected use cases are shared or fresh depends on
 * how each one is declared in its module.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.betting.integration.domain.usecase.ChangeActiveTypeUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ObserveItemsUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesConfigUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesFiltersUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesLastSelectedRegionIdUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesOffersUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesOverlayButtonsByIdUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesPolishPokerRemoteConfigDataUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesVideoUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveBetGamesOddsUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetBetgamesModalShownUseCase
import com.selrevan.sportsbook.choice.domain.usecase.UpdateBetGamesLastSelectedRegionIdUseCase
import com.selrevan.sportsbook.choice.domain.usecase.UpdateBetslipItemsUseCase
import com.selrevan.sportsbook.choice.integration.domain.useCase.ObserveLiveSocketUseCase
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are positional, so their order must match BetGamesViewModel's constructor. Two
 * parameters of the same type could be swapped without a compile error. The first argument, a
 * Boolean, is resolved by type alone, so it takes whichever Boolean definition the scope provides.
 * Any type with no definition makes get throw when this runs.
 */
fun Scope.betGamesViewModelFactory(
    it: ParametersHolder,
): BetGamesViewModel = BetGamesViewModel(
    get<Boolean>(),
    get<GetBetGamesOffersUseCase>(),
    get<GetBetGamesVideoUseCase>(),
    get<GetBetGamesOverlayButtonsByIdUseCase>(),
    get<ObserveLiveBetGamesOddsUseCase>(),
    get<UpdateBetGamesLastSelectedRegionIdUseCase>(),
    get<GetBetGamesLastSelectedRegionIdUseCase>(),
    get<GetBetGamesConfigUseCase>(),
    get<GetBetGamesFiltersUseCase>(),
    get<GetBetGamesPolishPokerRemoteConfigDataUseCase>(),
    get<SetBetgamesModalShownUseCase>(),
    get<ObserveItemsUseCase>(),
    get<ToggleItemUseCase>(),
    get<UpdateBetslipItemsUseCase>(),
    get<ObserveLiveSocketUseCase>(),
    get<ChangeActiveTypeUseCase>()
)
