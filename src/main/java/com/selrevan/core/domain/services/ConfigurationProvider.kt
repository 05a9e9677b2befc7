/*
 * Exposes the current configuration through a one-off suspending read and a Flow that emits
 * configuration values.
 */
package com.selrevan.core.domain.services

import com.selrevan.core.domain.model.configuration.Configuration
import kotlinx.coroutines.flow.Flow

interface ConfigurationProvider {
    suspend fun getCurrent(): Configuration
    val configuration: Flow<Configuration>
}
