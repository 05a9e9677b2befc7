/*
 * Supplies Koin with a GetCurrentClientInfoUseCaseImpl backed by the ClientInfoCache resolved from
 * the requesting scope.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.domain.usecase.GetCurrentClientInfoUseCaseImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The argument 2 given to Lambda declares the arity, matching the scope and parameters that
 * Function2.invoke receives.
 */
class GetCurrentClientInfoUseCaseFactory : Lambda<GetCurrentClientInfoUseCaseImpl>(2), Function2<Scope, ParametersHolder, GetCurrentClientInfoUseCaseImpl> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): GetCurrentClientInfoUseCaseImpl {
    return GetCurrentClientInfoUseCaseImpl(scope.get<ClientInfoCache>(ClientInfoCache::class, null, null))
  }
}
