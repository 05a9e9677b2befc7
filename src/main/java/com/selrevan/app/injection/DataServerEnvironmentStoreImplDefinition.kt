/*
 * Builds a DataServerEnvironmentStoreImpl from PlatformInfo and a KeyValueStorage factory, both
 * resolved from the Koin scope by type. The parameters are ignored.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.persistence.DataServerEnvironmentStoreImpl
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Any return type carries no static type information, so the concrete type is fixed only by
 * the constructor call below.
 */
class DataServerEnvironmentStoreImplDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val platformInfo: PlatformInfo = scope.get()
        val storageFactory: KeyValueStorage.Factory = scope.get()

        return DataServerEnvironmentStoreImpl(
            platformInfo = platformInfo,
            storage = storageFactory,
        )
    }
}
