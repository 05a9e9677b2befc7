/*
 * Creates a SetKeyValueStorageBooleanOperationImpl that is handed a KeyValueStorage.Factory from
 * the Koin scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import com.selrevan.sportsbook.choice.infrastructure.api.operation.SetKeyValueStorageBooleanOperationImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SetKeyValueStorageBooleanOperationFactory : (Scope, ParametersHolder) -> Any {

    /**
     * Mirrors the boolean getter factory by resolving the same KeyValueStorage.Factory type;
     * params are unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return SetKeyValueStorageBooleanOperationImpl(scope.get<KeyValueStorage.Factory>())
    }

}
