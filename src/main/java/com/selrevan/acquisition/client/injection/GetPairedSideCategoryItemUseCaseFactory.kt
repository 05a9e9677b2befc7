/*
 * Provides a GetPairedSideCategoryItemUseCase configured from the scope's ConfigurationProvider,
 * in the same pattern as the other use-case factories in this package.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.usecase.GetPairedSideCategoryItemUseCase
import com.selrevan.core.domain.services.ConfigurationProvider
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetPairedSideCategoryItemUseCaseFactory : Lambda<GetPairedSideCategoryItemUseCase>(2), Function2<Scope, ParametersHolder, GetPairedSideCategoryItemUseCase> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): GetPairedSideCategoryItemUseCase {
    // The ParametersHolder argument is never read, so values passed at injection time are
    // discarded.
    return GetPairedSideCategoryItemUseCase(scope.get<ConfigurationProvider>(ConfigurationProvider::class, null, null))
  }
}
