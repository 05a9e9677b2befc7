/*
 * Supplies a new ObservePrivateMessageCountOperationImpl built on the scope's MyAccountStore each
 * time Koin invokes it, without reading the parameters.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.operation.ObservePrivateMessageCountOperationImpl
import com.selrevan.acquisition.client.infrastructure.store.MyAccountStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObservePrivateMessageCountOperationDefinition: (Scope, ParametersHolder) -> Any {
    /**
     * Throws from scope.get if MyAccountStore cannot be resolved.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
            ObservePrivateMessageCountOperationImpl(scope.get<MyAccountStore>())
}
