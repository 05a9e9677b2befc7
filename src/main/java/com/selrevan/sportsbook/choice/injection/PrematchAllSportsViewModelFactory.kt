/*
 * Assembles the PrematchAllSportsViewModel for Koin. invoke pulls six dependencies from the scope
 * one after another: five prematch use cases for syncing, sync state, favourites, the time filter
 * and all-sports data, plus a haptic tool. It then passes them all as named constructor arguments.
 * Every lookup uses a null qualifier and null parameters, so each must have a default definition
 * reachable from this scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteSportUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchAllSportsDataUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchSyncStateUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetPrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SyncPrematchOfferUseCase
import com.selrevan.sportsbook.choice.ui.prematch.allsports.PrematchAllSportsViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchAllSportsViewModelFactory : Lambda<Any>(2),
    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        // Local names follow the view model's parameter names rather than the resolved types:
        // SyncPrematchOfferUseCase is stored as syncPrematchAllSportsUseCase.
        val syncPrematchAllSportsUseCase = scope.get<SyncPrematchOfferUseCase>(
            clazz = SyncPrematchOfferUseCase::class,
            qualifier = null,
            parameters = null
        )
        val observePrematchSyncState = scope.get<ObservePrematchSyncStateUseCase>(
            clazz = ObservePrematchSyncStateUseCase::class,
            qualifier = null,
            parameters = null
        )
        val addFavoriteSportUseCase = scope.get<AddOrRemoveFavoriteSportUseCase>(
            clazz = AddOrRemoveFavoriteSportUseCase::class,
            qualifier = null,
            parameters = null
        )
        // SetPrematchTimeFilterUseCase is stored and passed under the setDateFilterUseCase name.
        val setDateFilterUseCase = scope.get<SetPrematchTimeFilterUseCase>(
            clazz = SetPrematchTimeFilterUseCase::class,
            qualifier = null,
            parameters = null
        )
        val observePrematchAllSportsUseCase = scope.get<ObservePrematchAllSportsDataUseCase>(
            clazz = ObservePrematchAllSportsDataUseCase::class,
            qualifier = null,
            parameters = null
        )
        // HapticTool comes from the core domain package, so its definition must be visible from
        // this scope as well.
        val hapticTool = scope.get<HapticTool>(
            clazz = HapticTool::class,
            qualifier = null,
            parameters = null
        )

        // Named arguments tie each value to its parameter, so reordering the lookups above only
        // changes which missing definition Koin reports first.
        return PrematchAllSportsViewModel(
            syncPrematchAllSportsUseCase = syncPrematchAllSportsUseCase,
            observePrematchSyncState = observePrematchSyncState,
            addFavoriteSportUseCase = addFavoriteSportUseCase,
            setDateFilterUseCase = setDateFilterUseCase,
            observePrematchAllSportsUseCase = observePrematchAllSportsUseCase,
            hapticTool = hapticTool,
        )
    }
}
