/*
 * Builds SetPrivateMessageCountOperationImpl over the MyAccountStore from the Koin scope on every
 * call, pairing with the observer definition that resolves the same store type; parameters are
 * unused.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.operation.SetPrivateMessageCountOperationImpl
import com.selrevan.acquisition.client.infrastructure.store.MyAccountStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SetPrivateMessageCountOperationDefinition: (Scope, ParametersHolder) -> Any {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
            SetPrivateMessageCountOperationImpl(scope.get<MyAccountStore>())
}
