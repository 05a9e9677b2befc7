/*
 * Builds an AppServerEnvironmentStoreImpl from PlatformInfo and a KeyValueStorage factory, both
 * resolved from the Koin scope. The parameters holder is ignored.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.persistence.AppServerEnvironmentStoreImpl
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppServerEnvironmentStoreImplDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        // Each get resolves by the declared type, and if either type has no registration, Koin
        // throws here and no store is built.
        val platformInfo: PlatformInfo = scope.get()
        val storageFactory: KeyValueStorage.Factory = scope.get()

        return AppServerEnvironmentStoreImpl(
            platformInfo = platformInfo,
            storage = storageFactory,
        )
    }
}
