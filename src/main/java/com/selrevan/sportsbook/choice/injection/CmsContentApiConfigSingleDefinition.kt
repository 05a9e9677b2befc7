/*
 * Builds a CmsContentApiConfig by pulling its four dependencies from the Koin scope. It is a
 * function object that can serve as a definition lambda, and it ignores the passed parameters.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.UUID
import com.selrevan.sportsbook.choice.infrastructure.api.config.cmsContent.CmsContentApiConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CmsContentApiConfigSingleDefinition : (Scope, ParametersHolder) -> CmsContentApiConfig {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CmsContentApiConfig {
        // Arguments are positional, so their order must match the constructor. Each get throws at
        // resolution time if its type has no definition.
        return CmsContentApiConfig(
            scope.get<PlatformInfo>(),
            scope.get<UUID>(),
            scope.get<AppIdStore>(),
            scope.get<LinksProvider>(),
        )
    }
}
