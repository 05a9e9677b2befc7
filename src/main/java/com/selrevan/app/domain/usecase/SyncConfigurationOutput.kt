/*
 * Pairs a Configuration with an environment id that is never null.
 */
package com.selrevan.app.domain.usecase

import com.selrevan.core.domain.model.configuration.Configuration

data class SyncConfigurationOutput(
    val configuration: Configuration,
    val environmentId: String
)
