package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.operation.ObserveLoginStatusOperationImpl
import com.selrevan.acquisition.client.infrastructure.store.KmpSessionStore
import com.selrevan.acquisition.client.infrastructure.store.SessionStore
import com.selrevan.app.infrastructure.persistence.AnticoruptionTokenStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Uses KmpSessionStore, or SessionStore when AnticoruptionTokenStore picked it (the token login);
 * parameters are ignored and a missing registration makes scope.get throw.
 */
internal class ObserveLoginStatusOperationDefinition: (Scope, ParametersHolder) -> Any {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
            ObserveLoginStatusOperationImpl(scope.get<KmpSessionStore>(),
                scope.get<AnticoruptionTokenStore>().supportedStore as? SessionStore)
}
