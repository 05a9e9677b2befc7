/*
 * Triggers a prematch sync through the wrapped operation; the use case takes no input and returns
 * what triggerSync returns.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.TriggerPrematchSyncOperation

class SyncPrematchOfferUseCase(
    private val triggerOperation: TriggerPrematchSyncOperation,
) : UseCase<Unit, Unit>() {
    override suspend fun build(args: Unit) = triggerOperation.triggerSync()
}
