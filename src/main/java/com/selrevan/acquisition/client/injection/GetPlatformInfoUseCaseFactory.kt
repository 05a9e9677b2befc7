/*
 * Produces a GetPlatformInfoUseCase that wraps the PlatformInfo binding resolved from the calling
 * Koin scope.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.usecase.GetPlatformInfoUseCase
import com.selrevan.core.domain.tools.PlatformInfo
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetPlatformInfoUseCaseFactory : Lambda<GetPlatformInfoUseCase>(2), Function2<Scope, ParametersHolder, GetPlatformInfoUseCase> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): GetPlatformInfoUseCase {
    // A fresh use case is constructed per call, while the PlatformInfo comes from whatever
    // definition Koin holds for that type.
    return GetPlatformInfoUseCase(scope.get<PlatformInfo>(PlatformInfo::class, null, null))
  }
}
