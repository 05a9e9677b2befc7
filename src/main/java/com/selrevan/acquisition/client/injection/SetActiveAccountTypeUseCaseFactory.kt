/*
 * Provides a SetActiveAccountTypeUseCase wired to the SetActiveAccountTypeOperation found in the
 * Koin scope.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.SetActiveAccountTypeOperation
import com.selrevan.acquisition.client.domain.usecase.SetActiveAccountTypeUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SetActiveAccountTypeUseCaseFactory : Lambda<SetActiveAccountTypeUseCase>(2), Function2<Scope, ParametersHolder, SetActiveAccountTypeUseCase> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): SetActiveAccountTypeUseCase {
    // The lookup runs on each invoke, so the operation must be registered in this scope before the
    // use case is first requested.
    return SetActiveAccountTypeUseCase(scope.get<SetActiveAccountTypeOperation>(SetActiveAccountTypeOperation::class, null, null))
  }
}
