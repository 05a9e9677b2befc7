package com.selrevan.app.domain.operation

import com.selrevan.app.integration.domain.entity.Settings
import kotlinx.coroutines.flow.Flow

/**
 * Exposes settings as a Flow of Settings values for observers to collect.
 */
interface ObserveSettingsOperation {
    operator fun invoke(): Flow<Settings>
}
