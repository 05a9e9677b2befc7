/*
 * Supplies a MyBetsStore to Koin, constructing it from the KeyValueStorage.Factory resolved in the
 * scope. The sync ticket factories resolve this store as one of their five dependencies.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.MyBetsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MyBetsStoreFactory : Function2<Scope, ParametersHolder, MyBetsStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MyBetsStore {
        val keyValueStorageFactory = scope.get<KeyValueStorage.Factory>()
        return MyBetsStore(keyValueStorageFactory)
    }

}
