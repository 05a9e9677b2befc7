/*
 * Creates GetDepositUrlUseCase from the links provider, client info cache and platform info, all
 * looked up by type in the Koin scope.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.domain.usecase.GetDepositUrlUseCase
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.PlatformInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Internal, so only code in this module can register or call this factory.
 */
internal val GetDepositUrlUseCaseFactory = { it: Scope, param: ParametersHolder ->
    GetDepositUrlUseCase(
        it.get<LinksProvider>(),
        it.get<ClientInfoCache>(),
        it.get<PlatformInfo>()
    )
}
