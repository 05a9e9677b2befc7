/*
 * Builds a GetLoginEmailUseCaseImpl on top of the SessionStore that the Koin scope resolves.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.usecase.GetLoginEmailUseCaseImpl
import com.selrevan.acquisition.client.infrastructure.store.SessionStore
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetLoginEmailUseCaseFactory : Lambda<GetLoginEmailUseCaseImpl>(2), Function2<Scope, ParametersHolder, GetLoginEmailUseCaseImpl> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): GetLoginEmailUseCaseImpl {
    // The lookup runs on each invoke, so the store must be registered by the time the use case is
    // first requested, not when this factory object is created.
    return GetLoginEmailUseCaseImpl(scope.get<SessionStore>(SessionStore::class, null, null))
  }
}
