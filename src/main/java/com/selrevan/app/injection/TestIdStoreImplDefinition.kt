/*
 * Builds a TestIdStoreImpl by resolving a KeyValueStorage factory from the Koin scope and handing
 * it over as storage. The ParametersHolder passed to invoke is never read.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.persistence.TestIdStoreImpl
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TestIdStoreImplDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val storageFactory: KeyValueStorage.Factory = scope.get()
        return TestIdStoreImpl(storage = storageFactory)
    }
}
