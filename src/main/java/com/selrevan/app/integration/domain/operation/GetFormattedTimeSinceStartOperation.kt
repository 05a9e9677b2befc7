package com.selrevan.app.integration.domain.operation

import kotlinx.coroutines.flow.Flow

/**
 * Returns the time since start as a formatted string
 */
interface GetFormattedTimeSinceStartOperation {

    /**
     * The result is a Flow, so collectors get every string the implementation emits.
     */
    fun time(): Flow<String>
}
