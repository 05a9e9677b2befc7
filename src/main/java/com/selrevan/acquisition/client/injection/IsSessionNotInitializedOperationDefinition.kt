/*
 * Wraps the scope's SessionStore in a new IsSessionNotInitializedOperationImpl on each invocation;
 * the parameters argument goes unused.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.operation.IsSessionNotInitializedOperationImpl
import com.selrevan.acquisition.client.infrastructure.store.SessionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IsSessionNotInitializedOperationDefinition: (Scope, ParametersHolder) -> Any {
    /**
     * scope.get throws when no SessionStore is registered in this scope, so no operation is built.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        IsSessionNotInitializedOperationImpl(scope.get<SessionStore>())
}
