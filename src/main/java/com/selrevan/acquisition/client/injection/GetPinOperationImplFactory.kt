/*
 * Builds a GetPinOperationImpl for Koin, and can only be used inside this module because it is
 * internal.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.operation.GetPinOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetPinOperationImplFactory: (Scope, ParametersHolder) -> Any {
    /**
     * The single get() takes its type from the constructor's parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetPinOperationImpl(
        scope.get(),
    )
}
