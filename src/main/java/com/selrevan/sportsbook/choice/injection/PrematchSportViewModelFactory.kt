/*
 * Creates the PrematchSportViewModel. invoke resolves the sport args, the favourite-sport use
 * case, observers for the sport, its favourite state and the time filter, a time-filter setter and
 * the haptic tool. All are fetched by class with null qualifier and parameters, then passed by
 * name. Reading and writing the time filter use two separate use cases, both handed to the same
 * view model.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.sportsbook.choice.domain.usecase.AddOrRemoveFavoriteSportUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetObservablePrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSportFavouriteStateUseCase
import com.selrevan.sportsbook.choice.domain.usecase.ObserveSportUseCase
import com.selrevan.sportsbook.choice.domain.usecase.SetPrematchTimeFilterUseCase
import com.selrevan.sportsbook.choice.ui.prematch.sport.PrematchSportArgs
import com.selrevan.sportsbook.choice.ui.prematch.sport.PrematchSportViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchSportViewModelFactory : Lambda<Any>(2),
    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {
        // PrematchSportArgs must be available in this scope as a definition; Koin throws if it is
        // missing, before any use case is resolved.
        val args = scope.get<PrematchSportArgs>(
            clazz = PrematchSportArgs::class,
            qualifier = null,
            parameters = null
        )
        val favoriteSportUseCase = scope.get<AddOrRemoveFavoriteSportUseCase>(
            clazz = AddOrRemoveFavoriteSportUseCase::class,
            qualifier = null,
            parameters = null
        )
        val observeSportUseCase = scope.get<ObserveSportUseCase>(
            clazz = ObserveSportUseCase::class,
            qualifier = null,
            parameters = null
        )
        val observeSportFavouriteStateUseCase = scope.get<ObserveSportFavouriteStateUseCase>(
            clazz = ObserveSportFavouriteStateUseCase::class,
            qualifier = null,
            parameters = null
        )
        // GetObservablePrematchTimeFilterUseCase supplies the filter to observe, and
        // SetPrematchTimeFilterUseCase below changes it.
        val observeTimeFilterUseCase = scope.get<GetObservablePrematchTimeFilterUseCase>(
            clazz = GetObservablePrematchTimeFilterUseCase::class,
            qualifier = null,
            parameters = null
        )
        val setTimeFilterUseCase = scope.get<SetPrematchTimeFilterUseCase>(
            clazz = SetPrematchTimeFilterUseCase::class,
            qualifier = null,
            parameters = null
        )
        val hapticTool = scope.get<HapticTool>(
            clazz = HapticTool::class,
            qualifier = null,
            parameters = null
        )

        // Two values change name here: favoriteSportUseCase becomes addFavoriteSportUseCase and
        // setTimeFilterUseCase becomes setDateFilterUseCase.
        return PrematchSportViewModel(
            args = args,
            addFavoriteSportUseCase = favoriteSportUseCase,
            observeSportUseCase = observeSportUseCase,
            observeSportFavouriteStateUseCase = observeSportFavouriteStateUseCase,
            observeTimeFilterUseCase = observeTimeFilterUseCase,
            setDateFilterUseCase = setTimeFilterUseCase,
            hapticTool = hapticTool,
        )
    }
}
