/*
 * Builds UpdateServerEnvironmentUseCase from two environment stores, one for data and one for the
 * app. Each store is resolved from the Koin scope by its constructor parameter's type.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.usecase.UpdateServerEnvironmentUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateServerEnvironmentUseCaseFactory: Lambda<UpdateServerEnvironmentUseCase>(2), Function2<Scope, ParametersHolder, UpdateServerEnvironmentUseCase> {

  override fun invoke(scope: Scope, params: ParametersHolder): UpdateServerEnvironmentUseCase {
    return UpdateServerEnvironmentUseCase(
      dataServerEnvironmentStore = scope.get(),
      appServerEnvironmentStore = scope.get()
    )
  }
}
