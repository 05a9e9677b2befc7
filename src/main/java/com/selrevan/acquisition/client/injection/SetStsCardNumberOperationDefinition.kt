/*
 * Wraps the scope's MyAccountStore in a new SetStsCardNumberOperationImpl each time it is invoked;
 * the ParametersHolder is ignored.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.operation.SetStsCardNumberOperationImpl
import com.selrevan.acquisition.client.infrastructure.store.MyAccountStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SetStsCardNumberOperationDefinition: (Scope, ParametersHolder) -> Any {
    /**
     * A missing MyAccountStore registration surfaces as an exception from scope.get.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) = SetStsCardNumberOperationImpl(scope.get<MyAccountStore>())
}
