/*
 * Adapts the domain's prematch sync trigger to the persistence layer by passing each call straight
 * to the injected PrematchStore.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.operation.TriggerPrematchSyncOperation
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.PrematchStore

class TriggerPrematchSyncOperationImpl (
    private val store: PrematchStore
) : TriggerPrematchSyncOperation {
    override fun triggerSync() = store.performSync()
}
