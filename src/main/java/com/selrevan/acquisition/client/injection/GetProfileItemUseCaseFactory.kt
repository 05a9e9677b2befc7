/*
 * Creates a GetProfileItemUseCase whose only dependency, ConfigurationProvider, is fetched from
 * the Koin scope at creation time.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.usecase.GetProfileItemUseCase
import com.selrevan.core.domain.services.ConfigurationProvider
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetProfileItemUseCaseFactory : Lambda<GetProfileItemUseCase>(2), Function2<Scope, ParametersHolder, GetProfileItemUseCase> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): GetProfileItemUseCase {
    // Both qualifier and parameters are passed as null, so the default ConfigurationProvider
    // binding is used.
    return GetProfileItemUseCase(scope.get<ConfigurationProvider>(ConfigurationProvider::class, null, null))
  }
}
