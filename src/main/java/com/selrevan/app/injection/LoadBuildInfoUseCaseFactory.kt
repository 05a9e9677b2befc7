/*
 * Builds a LoadBuildInfoUseCase for Koin from platformInfo and the data server environment store.
 * Both are resolved from the requesting scope in argument order.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.usecase.LoadBuildInfoUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoadBuildInfoUseCaseFactory: Lambda<LoadBuildInfoUseCase>(2), Function2<Scope, ParametersHolder, LoadBuildInfoUseCase> {

  override fun invoke(scope: Scope, params: ParametersHolder): LoadBuildInfoUseCase {
    return LoadBuildInfoUseCase(
      platformInfo = scope.get(),
      dataServerEnvironmentStore = scope.get()
    )
  }
}
