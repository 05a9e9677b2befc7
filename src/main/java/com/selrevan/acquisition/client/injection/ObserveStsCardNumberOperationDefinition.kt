/*
 * Each invocation constructs ObserveStsCardNumberOperationImpl over the MyAccountStore resolved
 * from the Koin scope; the ParametersHolder plays no part.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.operation.ObserveStsCardNumberOperationImpl
import com.selrevan.acquisition.client.infrastructure.store.MyAccountStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveStsCardNumberOperationDefinition: (Scope, ParametersHolder) -> Any {
    /**
     * A resolution failure for MyAccountStore propagates as an exception from scope.get.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
            ObserveStsCardNumberOperationImpl(scope.get<MyAccountStore>())
}
