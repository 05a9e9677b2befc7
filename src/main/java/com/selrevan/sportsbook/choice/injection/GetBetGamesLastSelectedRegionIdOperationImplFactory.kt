/*
 * Builds a GetBetGamesLastSelectedRegionIdOperationImpl by taking its only dependency, a
 * BetGamesStore, from the Koin scope that the caller passes in.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetBetGamesLastSelectedRegionIdOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.store.BetGamesStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetBetGamesLastSelectedRegionIdOperationImplFactory {
    fun create(scope: Scope, parametersHolder: ParametersHolder): GetBetGamesLastSelectedRegionIdOperationImpl {
        // The store is looked up on every create call, and Koin's get throws if the scope has no
        // BetGamesStore definition.
        return GetBetGamesLastSelectedRegionIdOperationImpl(scope.get<BetGamesStore>())
    }
}
