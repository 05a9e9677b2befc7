/*
 * Returns whatever configuration the provider currently holds, with no transformation, and takes
 * no arguments.
 */
package com.selrevan.app.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.model.configuration.Configuration
import com.selrevan.core.domain.services.ConfigurationProvider

class GetConfigurationUseCase(
    private val configurationProvider: ConfigurationProvider,
) : UseCase<Unit, Configuration>() {

    override suspend fun build(args: Unit): Configuration {
        return configurationProvider.getCurrent()
    }
}
