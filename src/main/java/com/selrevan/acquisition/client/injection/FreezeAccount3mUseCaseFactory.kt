/*
 * Builds a FreezeAccount3mUseCaseImpl for Koin.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.RGFreezeAccount3mOperation
import com.selrevan.acquisition.client.domain.usecase.FreezeAccount3mUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FreezeAccount3mUseCaseFactory: (Scope, ParametersHolder) -> Any {
    /**
     * The operation is looked up by its class, RGFreezeAccount3mOperation, so a definition must be
     * registered under exactly that type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        FreezeAccount3mUseCaseImpl(scope.get(RGFreezeAccount3mOperation::class))
}
