/*
 * Koin factory of arity two that resolves UpdateUseWinningsNotificationOperation from the scope.
 * Each time it is invoked, it builds a new UpdateUseWinningNotificationUseCaseImpl around that
 * operation.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.operation.UpdateUseWinningsNotificationOperation
import com.selrevan.app.domain.usecase.settings.UpdateUseWinningNotificationUseCaseImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateUseWinningNotificationUseCaseFactory: Lambda<UpdateUseWinningNotificationUseCaseImpl>(2), Function2<Scope, ParametersHolder, UpdateUseWinningNotificationUseCaseImpl> {

  override fun invoke(scope: Scope, params: ParametersHolder): UpdateUseWinningNotificationUseCaseImpl {
    // If the operation has no definition, scope.get throws, so no use case is returned.
    val operation = scope.get<UpdateUseWinningsNotificationOperation>()
    return UpdateUseWinningNotificationUseCaseImpl(operation)
  }
}
