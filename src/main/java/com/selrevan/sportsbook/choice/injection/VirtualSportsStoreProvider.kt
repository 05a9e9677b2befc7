/*
 * Creates a VirtualSportsStore from the KeyValueStorage.Factory in the given Koin scope, wired the
 * same way as BetGamesStore.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import com.selrevan.sportsbook.choice.infrastructure.store.VirtualSportsStore

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VirtualSportsStoreProvider : (Scope, ParametersHolder) -> Any {
    /**
     * Each call makes a new store object, and params are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        VirtualSportsStore(scope.get<KeyValueStorage.Factory>())
}
