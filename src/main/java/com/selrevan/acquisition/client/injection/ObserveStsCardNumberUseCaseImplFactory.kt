/*
 * Module-internal factory that builds ObserveStsCardNumberUseCaseImpl from the
 * ObserveStsCardNumberOperation looked up by type in the Koin scope on each invocation.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.ObserveStsCardNumberOperation
import com.selrevan.acquisition.client.domain.usecase.ObserveStsCardNumberUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ObserveStsCardNumberUseCaseImplFactory = { it: Scope, param: ParametersHolder ->
    ObserveStsCardNumberUseCaseImpl(
        it.get<ObserveStsCardNumberOperation>(),
    )
}
