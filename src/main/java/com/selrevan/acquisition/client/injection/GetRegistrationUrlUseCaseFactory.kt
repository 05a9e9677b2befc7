/*
 * Assembles a GetRegistrationUrlUseCase from three scope-resolved services: links, platform
 * details and the app id store.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.usecase.GetRegistrationUrlUseCase
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.PlatformInfo
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetRegistrationUrlUseCaseFactory : Lambda<GetRegistrationUrlUseCase>(2), Function2<Scope, ParametersHolder, GetRegistrationUrlUseCase> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): GetRegistrationUrlUseCase {
    // Dependencies are resolved left to right and passed positionally in the order LinksProvider,
    // PlatformInfo, AppIdStore, so this call must follow the constructor's signature; a missing
    // binding for any of them stops the creation.
    return GetRegistrationUrlUseCase(scope.get<LinksProvider>(LinksProvider::class, null, null), scope.get<PlatformInfo>(PlatformInfo::class, null, null), scope.get<AppIdStore>(AppIdStore::class, null, null))
  }
}
