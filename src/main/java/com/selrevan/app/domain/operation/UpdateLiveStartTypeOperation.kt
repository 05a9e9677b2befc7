package com.selrevan.app.domain.operation

import com.selrevan.app.integration.domain.entity.LiveStartType

/**
 * Suspending write of a new LiveStartType value into stored state.
 */
interface UpdateLiveStartTypeOperation {
    suspend operator fun invoke(newValue: LiveStartType)
}
