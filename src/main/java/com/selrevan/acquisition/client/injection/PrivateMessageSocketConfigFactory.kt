/*
 * Koin factory that builds a PrivateMessageSocketConfig from the LinksProvider found in the given
 * scope, without reading the parameters holder.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.api.config.PrivateMessageSocketConfig
import com.selrevan.core.domain.services.LinksProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrivateMessageSocketConfigFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PrivateMessageSocketConfig(
        scope.get<LinksProvider>()
    )
}
