/*
 * Koin definition for ClientCreditInfoSocketConfig that wires it with the client info cache, the
 * links provider and the platform info, all taken from the resolving scope.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.infrastructure.api.config.ClientCreditInfoSocketConfig
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.PlatformInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClientCreditInfoSocketConfigDefinition : Function2<Scope, ParametersHolder, ClientCreditInfoSocketConfig> {
    /**
     * All three dependencies are resolved by type with no qualifier, so an unqualified binding of
     * each type must be visible from this scope or get throws.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ClientCreditInfoSocketConfig =
        ClientCreditInfoSocketConfig(
            clientInfoCache = scope.get<ClientInfoCache>(),
            linksProvider = scope.get<LinksProvider>(),
            platformInfo = scope.get<PlatformInfo>(),
        )
}
