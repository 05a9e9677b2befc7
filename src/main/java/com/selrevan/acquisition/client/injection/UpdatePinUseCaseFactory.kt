/*
 * Builds an UpdatePinUseCaseImpl for Koin.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.UpdatePinOperation
import com.selrevan.acquisition.client.domain.usecase.UpdatePinUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdatePinUseCaseFactory: (Scope, ParametersHolder) -> Any {
    /**
     * The operation is looked up by the UpdatePinOperation class, so a definition must be
     * registered under that type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        UpdatePinUseCaseImpl(scope.get(UpdatePinOperation::class))
}
