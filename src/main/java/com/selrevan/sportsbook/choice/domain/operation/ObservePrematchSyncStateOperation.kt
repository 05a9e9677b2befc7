/*
 * Declares a single contract that exposes the prematch sync state as a Flow of OperationState
 * values.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.domain.util.OperationState
import kotlinx.coroutines.flow.Flow

interface ObservePrematchSyncStateOperation {
    fun getObservableState(): Flow<OperationState>
}
