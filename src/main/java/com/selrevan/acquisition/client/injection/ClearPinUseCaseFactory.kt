/*
 * Builds a ClearPinUseCaseImpl for Koin by looking up the ClearPinOperation definition in the
 * given scope; the parameters holder is not read.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.ClearPinOperation
import com.selrevan.acquisition.client.domain.usecase.ClearPinUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ClearPinUseCaseFactory: (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ClearPinUseCaseImpl(scope.get(ClearPinOperation::class))
}
