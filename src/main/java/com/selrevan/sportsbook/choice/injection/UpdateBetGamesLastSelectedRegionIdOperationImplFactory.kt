/*
 * Builds an UpdateBetGamesLastSelectedRegionIdOperationImpl from a BetGamesStore resolved out of
 * the caller's Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.UpdateBetGamesLastSelectedRegionIdOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.store.BetGamesStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UpdateBetGamesLastSelectedRegionIdOperationImplFactory {
    fun create(scope: Scope, parametersHolder: ParametersHolder): UpdateBetGamesLastSelectedRegionIdOperationImpl {
        // GetBetGamesLastSelectedRegionIdOperationImplFactory resolves the same store type, so the
        // read and update operations for the region id depend on one BetGamesStore registration.
        return UpdateBetGamesLastSelectedRegionIdOperationImpl(scope.get<BetGamesStore>())
    }
}
