/*
 * Koin factory of arity two that creates a DownloadApplicationUpdateUseCase around an operation
 * looked up in the requesting scope.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.usecase.DownloadApplicationUpdateUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DownloadApplicationUpdateUseCaseFactory: Lambda<DownloadApplicationUpdateUseCase>(2), Function2<Scope, ParametersHolder, DownloadApplicationUpdateUseCase> {

  override fun invoke(scope: Scope, params: ParametersHolder): DownloadApplicationUpdateUseCase {
    // If the scope has no definition for the operation's type, scope.get throws and no use case is
    // built.
    return DownloadApplicationUpdateUseCase(
      downloadApplicationUpdateOperation = scope.get(),
    )
  }
}
