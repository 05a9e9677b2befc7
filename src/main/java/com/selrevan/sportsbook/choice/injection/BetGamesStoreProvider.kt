/*
 * Creates a BetGamesStore on top of the KeyValueStorage.Factory resolved from the given Koin
 * scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import com.selrevan.sportsbook.choice.infrastructure.store.BetGamesStore

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BetGamesStoreProvider : (Scope, ParametersHolder) -> Any {
    /**
     * Each call returns a new store object, and params are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        BetGamesStore(scope.get<KeyValueStorage.Factory>())
}
