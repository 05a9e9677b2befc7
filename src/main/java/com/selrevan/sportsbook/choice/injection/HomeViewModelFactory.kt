/*
 * Assembles a HomeViewModel from a Koin scope by resolving each of its eighteen constructor
 * dependencies by type. They cover prematch sync, pinned matches and leagues, analytics, haptics,
 * deeplinks, betslip items, login and onboarding. Several of these types come from packages
 * outside choice, so their definitions must be loaded into the same Koin context before this runs.
 * Otherwise get throws.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.acquisition.client.integration.domain.usecase.CheckIfUatUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.IsUserLoggedUseCase
import com.selrevan.app.integration.domain.usecase.ParseDeeplinkUseCase
import com.selrevan.core.domain.firebase.Analytics
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.sportsbook.betting.integration.domain.usecase.ObserveItemsUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.ToggleItemUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteLeagueUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemovePinMatchUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetFeedUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetHomeConfigUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetHomeProductsMenuUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetIsShowOnboardingUseCase
import com.selrevan.sportsbook.choice.domain.usecase.HideOnboardingUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveLiveMatchesSportsSetUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchAllSportsDataUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchSyncStateUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SyncPrematchOfferUseCase
import com.selrevan.sportsbook.choice.ui.home.HomeViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments go in constructor order. Here ToggleItemUseCase precedes ObserveItemsUseCase, the
 * reverse of the search factory. Each list must therefore follow its own ViewModel's signature
 * rather than a shared pattern; two same-typed slots could swap silently.
 */
fun Scope.homeViewModelFactory(
    it: ParametersHolder,
): HomeViewModel = HomeViewModel(
    get<SyncPrematchOfferUseCase>(),
    get<ObservePrematchSyncStateUseCase>(),
    get<ObservePrematchAllSportsDataUseCase>(),
    get<AddOrRemovePinMatchUseCase>(),
    get<AddOrRemoveFavoriteLeagueUseCase>(),
    get<ObserveLiveMatchesSportsSetUseCase>(),
    get<Analytics>(),
    get<HapticTool>(),
    get<GetHomeConfigUseCase>(),
    get<GetFeedUseCase>(),
    get<ParseDeeplinkUseCase>(),
    get<ToggleItemUseCase>(),
    get<ObserveItemsUseCase>(),
    get<CheckIfUatUseCase>(),
    get<IsUserLoggedUseCase>(),
    get<GetHomeProductsMenuUseCase>(),
    get<GetIsShowOnboardingUseCase>(),
    get<HideOnboardingUseCase>()
)
