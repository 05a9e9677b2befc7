/*
 * Creates an ObserveActiveAccountTypeUseCaseImpl backed by the integration-layer
 * ObserveActiveAccountTypeOperation, resolved through the current Koin scope.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.usecase.ObserveActiveAccountTypeUseCaseImpl
import com.selrevan.acquisition.client.integration.domain.operation.ObserveActiveAccountTypeOperation
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The class is public, unlike several sibling factories, so code outside this module can reference
 * it.
 */
class ObserveActiveAccountTypeUseCaseFactory : Lambda<ObserveActiveAccountTypeUseCaseImpl>(2), Function2<Scope, ParametersHolder, ObserveActiveAccountTypeUseCaseImpl> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): ObserveActiveAccountTypeUseCaseImpl {
    // Koin fails the lookup if no ObserveActiveAccountTypeOperation definition is visible from
    // this scope.
    return ObserveActiveAccountTypeUseCaseImpl(scope.get<ObserveActiveAccountTypeOperation>(ObserveActiveAccountTypeOperation::class, null, null))
  }
}
