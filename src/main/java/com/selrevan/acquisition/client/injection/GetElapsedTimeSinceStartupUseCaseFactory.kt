/*
 * Wires a GetElapsedTimeSinceStartupUseCase to the GetFormattedTimeSinceStartOperation that the
 * current Koin scope provides; the class is internal, so only this module can reference it.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.usecase.GetElapsedTimeSinceStartupUseCase
import com.selrevan.app.integration.domain.operation.GetFormattedTimeSinceStartOperation
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetElapsedTimeSinceStartupUseCaseFactory : Lambda<GetElapsedTimeSinceStartupUseCase>(2), Function2<Scope, ParametersHolder, GetElapsedTimeSinceStartupUseCase> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): GetElapsedTimeSinceStartupUseCase {
    // With a null qualifier only the unqualified operation binding is looked up; call-time
    // parameters play no part.
    return GetElapsedTimeSinceStartupUseCase(scope.get<GetFormattedTimeSinceStartOperation>(GetFormattedTimeSinceStartOperation::class, null, null))
  }
}
