/*
 * Builds a SetPinAttemptCounterUseCaseImpl for Koin.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.SetPinAttemptCounterOperation
import com.selrevan.acquisition.client.domain.usecase.SetPinAttemptCounterUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SetPinAttemptCounterUseCaseFactory : (Scope, ParametersHolder) -> Any {
    /**
     * The generic argument fixes the lookup to SetPinAttemptCounterOperation, so a definition must
     * exist for exactly that type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        SetPinAttemptCounterUseCaseImpl(scope.get<SetPinAttemptCounterOperation>())
}
