/*
 * Builds the KmpSessionKeepAliveConfig from the LinksProvider held in the Koin scope, with a new
 * config object for each invocation.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.api.config.KmpSessionKeepAliveConfig
import com.selrevan.core.domain.services.LinksProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val KmpSessionKeepAliveConfigFactory = { it: Scope, param: ParametersHolder ->
    KmpSessionKeepAliveConfig(
        it.get<LinksProvider>(),
    )
}
