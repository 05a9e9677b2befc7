/*
 * Creates an InstallApplicationUpdateUseCase for Koin and resolves its install operation from the
 * scope passed to invoke. The Lambda arity of two matches the Function2 signature.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.usecase.InstallApplicationUpdateUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InstallApplicationUpdateUseCaseFactory: Lambda<InstallApplicationUpdateUseCase>(2), Function2<Scope, ParametersHolder, InstallApplicationUpdateUseCase> {

  override fun invoke(scope: Scope, params: ParametersHolder): InstallApplicationUpdateUseCase {
    return InstallApplicationUpdateUseCase(
      installApplicationUpdateOperation = scope.get(),
    )
  }
}
