/*
 * Creates a GetKeyValueStorageBooleanOperationImpl that receives a KeyValueStorage.Factory from
 * the Koin scope rather than a storage instance.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetKeyValueStorageBooleanOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetKeyValueStorageBooleanOperationFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Only the storage factory is resolved here, and params are unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetKeyValueStorageBooleanOperationImpl(scope.get<KeyValueStorage.Factory>())
    }

}
