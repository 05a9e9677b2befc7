/*
 * Creates a GetAccountItemsUseCase for Koin, pulling its ConfigurationProvider from the scope the
 * definition is resolved in.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.usecase.GetAccountItemsUseCase
import com.selrevan.core.domain.services.ConfigurationProvider
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetAccountItemsUseCaseFactory : Lambda<GetAccountItemsUseCase>(2), Function2<Scope, ParametersHolder, GetAccountItemsUseCase> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): GetAccountItemsUseCase {
    // The passed-in parameters are unused, the null qualifier picks the unqualified
    // ConfigurationProvider binding, and each call builds a new use case.
    return GetAccountItemsUseCase(scope.get<ConfigurationProvider>(ConfigurationProvider::class, null, null))
  }
}
