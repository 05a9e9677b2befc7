/*
 * Koin factory that pairs the configuration provider with the data server environment store from
 * the scope, and constructs a LoadServerItemsUseCase on each request.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.usecase.LoadServerItemsUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoadServerItemsUseCaseFactory : Lambda<LoadServerItemsUseCase>(2), Function2<Scope, ParametersHolder, LoadServerItemsUseCase> {

  override fun invoke(scope: Scope, params: ParametersHolder): LoadServerItemsUseCase {
    return LoadServerItemsUseCase(
      configurationProvider = scope.get(),
      dataServerEnvironmentStore = scope.get()
    )
  }
}
