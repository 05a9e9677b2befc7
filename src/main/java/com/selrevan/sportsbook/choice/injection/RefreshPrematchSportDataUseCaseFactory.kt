/*
 * Builds the per-sport refresh use case for Koin, which, like the all-sports refresh factory,
 * needs only the scope's ConfigurationProvider.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.usecase.RefreshPrematchSportDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 fun Scope.RefreshPrematchSportDataUseCaseFactory(it: ParametersHolder) =
     RefreshPrematchSportDataUseCase(get<ConfigurationProvider>())
