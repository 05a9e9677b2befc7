/*
 * Resolves the ConfigurationProvider from the Koin scope and wraps it in a new
 * GetConfigurationUseCase each time Koin invokes this two-argument function.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.usecase.GetConfigurationUseCase
import com.selrevan.core.domain.services.ConfigurationProvider
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetConfigurationUseCaseFactory : Lambda<GetConfigurationUseCase>(2), Function2<Scope, ParametersHolder, GetConfigurationUseCase> {
  override fun invoke(scope: Scope, params: ParametersHolder): GetConfigurationUseCase {
    // The explicit type argument selects which definition Koin looks up.
    val configurationProvider = scope.get<ConfigurationProvider>()
    return GetConfigurationUseCase(configurationProvider)
  }
}
