/*
 * Builds a BetslipRecommendationsCacheImpl for Koin, giving it a KeyValueStorage factory from the
 * calling scope rather than a ready storage instance.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import com.selrevan.sportsbook.betting.infrastructure.persistence.BetslipRecommendationsCacheImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BetslipRecommendationsCacheImplDefinition :
    Function2<Scope, ParametersHolder, BetslipRecommendationsCacheImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): BetslipRecommendationsCacheImpl {
        // The lookup key is the nested Factory type, so a binding for KeyValueStorage itself does
        // not satisfy this call.
        val storageFactory =
            scope.get<KeyValueStorage.Factory>(clazz = KeyValueStorage.Factory::class)
        return BetslipRecommendationsCacheImpl(
            storageFactory = storageFactory
        )
    }
}
