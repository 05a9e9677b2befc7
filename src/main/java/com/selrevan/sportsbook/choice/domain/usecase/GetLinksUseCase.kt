/*
 * Reads the current configuration on each call and returns only its links section;
 * GetEventDetailUseCaseImpl returns that same section alongside a match.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.core.domain.services.ConfigurationProvider

class GetLinksUseCase(
    private val configurationProvider: ConfigurationProvider
) : UseCase<Unit, LinksConfig>() {

    override suspend fun build(args: Unit): LinksConfig {
        val config = configurationProvider.getCurrent()
        return config.data.linksConfig
    }
}
