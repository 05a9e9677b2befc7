/*
 * Assembles a GetWithdrawalUrlUseCase from the scope's LinksProvider, ClientInfoCache and
 * PlatformInfo.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.domain.usecase.GetWithdrawalUrlUseCase
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.PlatformInfo
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetWithdrawalUrlUseCaseFactory : Lambda<GetWithdrawalUrlUseCase>(2), Function2<Scope, ParametersHolder, GetWithdrawalUrlUseCase> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): GetWithdrawalUrlUseCase {
    // Arguments go in positionally as LinksProvider, ClientInfoCache, PlatformInfo; because the
    // three types differ, reordering the constructor's parameters makes this call fail to compile
    // rather than pass the wrong object.
    return GetWithdrawalUrlUseCase(scope.get<LinksProvider>(LinksProvider::class, null, null), scope.get<ClientInfoCache>(ClientInfoCache::class, null, null), scope.get<PlatformInfo>(PlatformInfo::class, null, null))
  }
}
