/*
 * Passes the prematch sync operation's observable state through as a use case that takes no
 * arguments. Every OperationState value the operation emits reaches subscribers unchanged.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.operation.ObservePrematchSyncStateOperation
import com.selrevan.sportsbook.choice.domain.util.OperationState
import kotlinx.coroutines.flow.Flow

class ObservePrematchSyncStateUseCase(
    private val observePrematchSyncStateOperation: ObservePrematchSyncStateOperation,
) : FlowUseCase<Unit, OperationState>() {

    override fun build(args: Unit): Flow<OperationState> {
        return observePrematchSyncStateOperation.getObservableState()
    }

}
