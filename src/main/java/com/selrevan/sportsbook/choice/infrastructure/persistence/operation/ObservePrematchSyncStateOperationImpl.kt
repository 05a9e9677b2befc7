/*
 * Exposes the prematch sync state as a flow by returning PrematchStore.syncState directly, so
 * callers observe whatever states the store emits, with no filtering or mapping here.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.operation.ObservePrematchSyncStateOperation
import com.selrevan.sportsbook.choice.domain.util.OperationState
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.PrematchStore

import kotlinx.coroutines.flow.Flow

class ObservePrematchSyncStateOperationImpl(
    private val store: PrematchStore
) : ObservePrematchSyncStateOperation {

    override fun getObservableState(): Flow<OperationState> {
        return store.syncState
    }
}
