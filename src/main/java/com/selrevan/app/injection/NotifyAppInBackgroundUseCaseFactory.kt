/*
 * Wraps the NotifyAppInBackgroundOperation resolved from the Koin scope in a new
 * NotifyAppInBackgroundUseCase each time Koin calls this two-argument function.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.operation.NotifyAppInBackgroundOperation
import com.selrevan.app.domain.usecase.NotifyAppInBackgroundUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotifyAppInBackgroundUseCaseFactory: Lambda<NotifyAppInBackgroundUseCase>(2), Function2<Scope, ParametersHolder, NotifyAppInBackgroundUseCase> {

  override fun invoke(scope: Scope, params: ParametersHolder): NotifyAppInBackgroundUseCase {
    // The explicit type parameter names the operation that Koin looks up.
    val operation = scope.get<NotifyAppInBackgroundOperation>()
    return NotifyAppInBackgroundUseCase(operation)
  }
}
