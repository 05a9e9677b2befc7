/*
 * Builds a GetPinAttemptCounterUseCaseImpl for Koin, and can only be used inside this module
 * because it is internal.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.GetPinAttemptCounterOperation
import com.selrevan.acquisition.client.domain.usecase.GetPinAttemptCounterUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetPinAttemptCounterUseCaseFactory : (Scope, ParametersHolder) -> Any {
    /**
     * The generic argument fixes the lookup to GetPinAttemptCounterOperation.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        GetPinAttemptCounterUseCaseImpl(scope.get<GetPinAttemptCounterOperation>())
}
