/*
 * Koin factory that gives IsSelfUpdatableUseCase the platformInfo dependency from the scope. The
 * dependency's type is inferred from the named constructor parameter.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.usecase.IsSelfUpdatableUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IsSelfUpdatableUseCaseFactory: Lambda<IsSelfUpdatableUseCase>(2), Function2<Scope, ParametersHolder, IsSelfUpdatableUseCase> {

  override fun invoke(scope: Scope, params: ParametersHolder): IsSelfUpdatableUseCase {
    return IsSelfUpdatableUseCase(
      platformInfo = scope.get()
    )
  }
}
