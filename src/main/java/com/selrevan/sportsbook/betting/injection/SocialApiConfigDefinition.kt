/*
 * Builds a SocialApiConfig for Koin from the LinksProvider alone, unlike the betting and
 * recommendation configs, which also take platform, UUID, app id and environment services.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.sportsbook.betting.infrastructure.api.config.SocialApiConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SocialApiConfigDefinition : Function2<Scope, ParametersHolder, SocialApiConfig> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): SocialApiConfig {
        val linksProvider = scope.get<LinksProvider>(clazz = LinksProvider::class)
        return SocialApiConfig(linksProvider = linksProvider)
    }
}
