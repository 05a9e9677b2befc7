/*
 * Builds the specific-sport prematch observation use case for Koin with the same kinds of
 * dependency as the all-sports one.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.operation.GetObservablePrematchDataBySportOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchTimeFilterOperation
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchSpecificSportDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 /**
  * ConfigurationProvider is passed last here, after the time filter and by-sport data operations,
  * matching this constructor's order rather than the all-sports use case's.
  */
 fun Scope.ObservePrematchSpecificSportDataUseCaseFactory(it: ParametersHolder) =
     ObservePrematchSpecificSportDataUseCase(get<GetPrematchTimeFilterOperation>(),
        get<GetObservablePrematchDataBySportOperation>(),
        get<ConfigurationProvider>())
