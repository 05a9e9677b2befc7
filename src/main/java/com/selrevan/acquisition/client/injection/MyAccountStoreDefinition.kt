/*
 * Produces a MyAccountStore given the KeyValueStorage.Factory resolved from the scope; every
 * invoke call constructs a new store object, while the factory is whatever instance the scope
 * returns.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.store.MyAccountStore
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MyAccountStoreDefinition : Function2<Scope, ParametersHolder, MyAccountStore> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MyAccountStore {
        return MyAccountStore(
            scope.get<KeyValueStorage.Factory>()
        )
    }
}
