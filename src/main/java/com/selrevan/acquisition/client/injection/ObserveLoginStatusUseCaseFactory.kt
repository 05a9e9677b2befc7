/*
 * Gives Koin an ObserveLoginStatusUseCaseImpl that delegates to the ObserveLoginStatusOperation
 * resolved from the scope.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.ObserveLoginStatusOperation
import com.selrevan.acquisition.client.domain.usecase.ObserveLoginStatusUseCaseImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda(2) fixes the arity at two, matching Function2's scope and parameters arguments.
 */
internal class ObserveLoginStatusUseCaseFactory : Lambda<ObserveLoginStatusUseCaseImpl>(2), Function2<Scope, ParametersHolder, ObserveLoginStatusUseCaseImpl> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): ObserveLoginStatusUseCaseImpl {
    // ParametersHolder is unused, and only the unqualified operation binding is consulted.
    return ObserveLoginStatusUseCaseImpl(scope.get<ObserveLoginStatusOperation>(ObserveLoginStatusOperation::class, null, null))
  }
}
