/*
 * Streams the ids of known market info entries from the prematch market info operation, passed
 * through the rehydrate operation's applyRehydrator.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchMarketInfoOperation
import com.selrevan.sportsbook.choice.domain.operation.RehydratePrematchMarketInfoCacheOperation

import kotlinx.coroutines.flow.map

class GetObservableMarketInfoIdsUseCase(
    private val rehydrateOperation: RehydratePrematchMarketInfoCacheOperation,
    private val dataOperation: GetPrematchMarketInfoOperation,
) : FlowUseCase<Unit, Iterable<Long>>() {
    override fun build(args: Unit) = with(rehydrateOperation) {
        // with(rehydrateOperation) brings applyRehydrator into scope, and each emitted value is
        // reduced to its knownIds.
        dataOperation.observableValues.map { it.knownIds }.applyRehydrator()
    }
}
