/*
 * Builds the all-sports refresh use case for Koin; its only dependency is the
 * ConfigurationProvider resolved from the calling scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.usecase.RefreshPrematchAllSportsDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 fun Scope.RefreshPrematchAllSportsDataUseCaseFactory(it: ParametersHolder) =
     RefreshPrematchAllSportsDataUseCase(get<ConfigurationProvider>())
