/*
 * Builds a ValidateNewPinUseCaseImpl for Koin.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.GetPinOperation
import com.selrevan.acquisition.client.domain.usecase.ValidateNewPinUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ValidateNewPinUseCaseFactory: (Scope, ParametersHolder) -> Any {
    /**
     * The use case is given a GetPinOperation, looked up by class, so a definition must be
     * registered under that type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ValidateNewPinUseCaseImpl(scope.get(GetPinOperation::class))
}
