/*
 * Produces GetRefreshJweTokenJsUseCase, whose only input is the ClientInfoCache resolved from the
 * Koin scope passed in when the definition is invoked.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.domain.usecase.GetRefreshJweTokenJsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetRefreshJweTokenJsUseCaseFactory = { it: Scope, param: ParametersHolder ->
    GetRefreshJweTokenJsUseCase(
        it.get<ClientInfoCache>(),
    )
}
