/*
 * Builds an AuthStoreImpl from a KeyValueStorage factory and an EncryptionPerformer, both taken
 * from the Koin scope. The parameters holder is not used.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.persistence.AuthStoreImpl
import com.selrevan.core.domain.tools.EncryptionPerformer
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthStoreImplDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val storageFactory: KeyValueStorage.Factory = scope.get()
        // The variable's type annotation selects the EncryptionPerformer definition that get
        // resolves.
        val enctyptionPerformer: EncryptionPerformer = scope.get()

        return AuthStoreImpl(
            storage = storageFactory,
            encryptionPerformer = enctyptionPerformer,
        )
    }
}
