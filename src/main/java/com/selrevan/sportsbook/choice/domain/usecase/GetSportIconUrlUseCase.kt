/*
 * Maps the args string to an icon URL through the links config. The current configuration is read
 * again on every call, so the URL follows any change to that configuration.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.services.ConfigurationProvider

class GetSportIconUrlUseCase(private val configurationProvider: ConfigurationProvider) :
    UseCase<String, String>() {
    override suspend fun build(args: String): String = configurationProvider.getCurrent()
        .data.linksConfig.getSportIconUrl(args)
}
