/*
 * This internal factory gives Koin an ObserveClientInfoUseCaseImpl that reads from the scope's
 * ClientInfoCache.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.domain.usecase.ObserveClientInfoUseCaseImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ObserveClientInfoUseCaseFactory : Lambda<ObserveClientInfoUseCaseImpl>(2), Function2<Scope, ParametersHolder, ObserveClientInfoUseCaseImpl> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): ObserveClientInfoUseCaseImpl {
    // The same ClientInfoCache type also feeds GetCurrentClientInfoUseCaseImpl and
    // GetWithdrawalUrlUseCase in this package; whether they share one instance depends on how the
    // cache is registered.
    return ObserveClientInfoUseCaseImpl(scope.get<ClientInfoCache>(ClientInfoCache::class, null, null))
  }
}
