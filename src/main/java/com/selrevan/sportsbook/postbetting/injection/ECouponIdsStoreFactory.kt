/*
 * Supplies an ECouponIdsStore to Koin by resolving the KeyValueStorage.Factory from the scope. It
 * passes that factory, not a storage instance, to the store's constructor, and a new store is
 * built on each call.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.ECouponIdsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ECouponIdsStoreFactory : Function2<Scope, ParametersHolder, ECouponIdsStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ECouponIdsStore {
        val keyValueStorageFactory = scope.get<KeyValueStorage.Factory>()
        return ECouponIdsStore(keyValueStorageFactory)
    }

}
