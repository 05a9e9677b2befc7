/*
 * Builds an IncreasePinAttemptCounterUseCaseImpl for Koin.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.IncreasePinAttemptCounterOperation
import com.selrevan.acquisition.client.domain.usecase.IncreasePinAttemptCounterUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IncreasePinAttemptCounterUseCaseFactory : (Scope, ParametersHolder) -> Any {
    /**
     * The generic argument fixes the lookup to IncreasePinAttemptCounterOperation, so a definition
     * must exist for exactly that type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        IncreasePinAttemptCounterUseCaseImpl(scope.get<IncreasePinAttemptCounterOperation>())
}
