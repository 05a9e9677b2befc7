/*
 * Builds an AppIdStoreImpl by resolving a KeyValueStorage factory and a UUID from the Koin scope
 * and passing both to its constructor. The parameters holder is ignored.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.persistence.AppIdStoreImpl
import com.selrevan.core.domain.tools.UUID
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppIdStoreImplDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        // The store receives the factory itself, under its storage parameter, not a storage
        // instance.
        val storageFactory: KeyValueStorage.Factory = scope.get()
        val uuid: UUID = scope.get()
        return AppIdStoreImpl(
            storage = storageFactory,
            uuid = uuid,
        )
    }
}
