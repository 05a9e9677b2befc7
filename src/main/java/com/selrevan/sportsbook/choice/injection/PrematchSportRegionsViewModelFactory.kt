/*
 * Builds a PrematchSportRegionsViewModel from one args object and five dependencies, all resolved
 * from the given scope with no qualifier and no parameters. Two favourite use cases, one for
 * leagues and one for sports, sit beside the specific-sport data observer, the time-filter setter
 * and the haptic tool. They are passed to the constructor by name, with the two favourite use
 * cases renamed on the way.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteLeagueUseCase
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteSportUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchSpecificSportDataUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetPrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.ui.prematch.sport.sportRegions.PrematchSportRegionsArgs
import com.selrevan.sportsbook.choice.ui.prematch.sport.sportRegions.PrematchSportRegionsViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchSportRegionsViewModelFactory : Lambda<Any>(2),
    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        // The screen's args are looked up as a scope definition, so a PrematchSportRegionsArgs
        // must be resolvable when the view model is created; otherwise Koin throws.
        val args = scope.get<PrematchSportRegionsArgs>(
            clazz = PrematchSportRegionsArgs::class,
            qualifier = null,
            parameters = null
        )
        // The league and sport favourite use cases are different types, so each lookup finds its
        // own definition.
        val favoriteLeagueUseCase = scope.get<AddOrRemoveFavoriteLeagueUseCase>(
            clazz = AddOrRemoveFavoriteLeagueUseCase::class,
            qualifier = null,
            parameters = null
        )
        val favoriteSportUseCase = scope.get<AddOrRemoveFavoriteSportUseCase>(
            clazz = AddOrRemoveFavoriteSportUseCase::class,
            qualifier = null,
            parameters = null
        )
        val observePrematchSpecificSportDataUseCase =
            scope.get<ObservePrematchSpecificSportDataUseCase>(
                clazz = ObservePrematchSpecificSportDataUseCase::class,
                qualifier = null,
                parameters = null
            )
        // SetPrematchTimeFilterUseCase is also resolved by the all-sports and sport view-model
        // factories.
        val setPrematchTimeFilterUseCase = scope.get<SetPrematchTimeFilterUseCase>(
            clazz = SetPrematchTimeFilterUseCase::class,
            qualifier = null,
            parameters = null
        )
        val hapticTool = scope.get<HapticTool>(
            clazz = HapticTool::class,
            qualifier = null,
            parameters = null
        )

        // favoriteLeagueUseCase and favoriteSportUseCase are passed as
        // addOrRemoveFavoriteLeagueUseCase and addOrRemoveFavoriteSportUseCase.
        return PrematchSportRegionsViewModel(
            args = args,
            addOrRemoveFavoriteLeagueUseCase = favoriteLeagueUseCase,
            addOrRemoveFavoriteSportUseCase = favoriteSportUseCase,
            observePrematchSpecificSportDataUseCase = observePrematchSpecificSportDataUseCase,
            setPrematchTimeFilterUseCase = setPrematchTimeFilterUseCase,
            hapticTool = hapticTool,
        )
    }
}
