/*
 * Builds the all-sports prematch observation use case for Koin from three dependencies resolved
 * from the calling scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.operation.GetObservableAllPrematchDataOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchTimeFilterOperation
import com.selrevan.sportsbook.choice.domain.usecase.ObservePrematchAllSportsDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 /**
  * The time filter operation goes first, then ConfigurationProvider, then the data operation; the
  * specific-sport factory uses a different order, so take care when copying between them.
  */
 fun Scope.ObservePrematchAllSportsDataUseCaseFactory(it: ParametersHolder) =
     ObservePrematchAllSportsDataUseCase(get<GetPrematchTimeFilterOperation>(),
        get<ConfigurationProvider>(),
        get<GetObservableAllPrematchDataOperation>())
