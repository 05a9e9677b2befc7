/*
 * Works like the background factory: it resolves NotifyAppInForegroundOperation from the Koin
 * scope and returns a new NotifyAppInForegroundUseCase built around it.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.operation.NotifyAppInForegroundOperation
import com.selrevan.app.domain.usecase.NotifyAppInForegroundUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotifyAppInForegroundUseCaseFactory: Lambda<NotifyAppInForegroundUseCase>(2), Function2<Scope, ParametersHolder, NotifyAppInForegroundUseCase> {

  override fun invoke(scope: Scope, params: ParametersHolder): NotifyAppInForegroundUseCase {
    // If no definition exists for this type, scope.get throws, so the use case is never built
    // without its operation.
    val operation = scope.get<NotifyAppInForegroundOperation>()
    return NotifyAppInForegroundUseCase(operation)
  }
}
