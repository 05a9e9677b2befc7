/*
 * Exposes the configuration flow of the injected ConfigurationProvider as is; each call returns
 * the provider's flow property, and collectors receive whatever it emits.
 */
package com.selrevan.app.infrastructure.operation

import com.selrevan.app.integration.domain.operation.ObserveConfigurationOperation
import com.selrevan.core.domain.model.configuration.Configuration
import com.selrevan.core.domain.services.ConfigurationProvider

import kotlinx.coroutines.flow.Flow

class ObserveConfigurationOperationImpl(
    private val cache: ConfigurationProvider
) : ObserveConfigurationOperation {

    override fun invoke(): Flow<Configuration> = cache.configuration
}
