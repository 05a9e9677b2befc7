/*
 * Its invoke operator lets callers write operation() to get a Flow of Configuration.
 */
package com.selrevan.app.integration.domain.operation

import com.selrevan.core.domain.model.configuration.Configuration
import kotlinx.coroutines.flow.Flow

interface ObserveConfigurationOperation {

    operator fun invoke(): Flow<Configuration>
}
