/*
 * Gives Koin a JwtTokenStore constructed around the ClientInfoCache resolved from the scope; the
 * definition is internal, so only this module can refer to it.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.infrastructure.store.JwtTokenStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class JwtTokenStoreDefinition : Function2<Scope, ParametersHolder, JwtTokenStore> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): JwtTokenStore {
        return JwtTokenStore(
            scope.get<ClientInfoCache>()
        )
    }
}
