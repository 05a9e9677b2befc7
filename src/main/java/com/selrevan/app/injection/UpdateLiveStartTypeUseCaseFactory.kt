/*
 * Koin factory that looks up UpdateLiveStartTypeOperation in the scope and constructs the concrete
 * UpdateLiveStartTypeUseCaseImpl around it on each invocation.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.operation.UpdateLiveStartTypeOperation
import com.selrevan.app.domain.usecase.settings.UpdateLiveStartTypeUseCaseImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateLiveStartTypeUseCaseFactory: Lambda<UpdateLiveStartTypeUseCaseImpl>(2), Function2<Scope, ParametersHolder, UpdateLiveStartTypeUseCaseImpl> {

  override fun invoke(scope: Scope, params: ParametersHolder): UpdateLiveStartTypeUseCaseImpl {
    // The lookup passes no qualifier, so Koin returns the definition registered for this type
    // without one.
    val operation = scope.get<UpdateLiveStartTypeOperation>()
    return UpdateLiveStartTypeUseCaseImpl(operation)
  }
}
