/*
 * Builds a SettingsStore from a KeyValueStorage factory resolved from the Koin scope. The store
 * gets the factory under its storage parameter, and the parameters are ignored.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.persistence.SettingsStore
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SettingsStoreDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val storageFactory: KeyValueStorage.Factory = scope.get()
        return SettingsStore(storage = storageFactory)
    }
}
