/*
 * Exposes a Flow of active ticket lists by handing the client id and limit from ObserveTicketsArgs
 * to GetActiveTicketsFlowOperation.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.postbetting.domain.model.ObserveTicketsArgs
import com.selrevan.sportsbook.postbetting.domain.operation.GetActiveTicketsFlowOperation
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import kotlinx.coroutines.flow.Flow

class ObserveActiveTicketsUseCase(
    private val getActiveTicketsFlowOperation: GetActiveTicketsFlowOperation
) : FlowUseCase<ObserveTicketsArgs, List<Ticket>>() {

    /**
     * build does not suspend because it only creates the Flow, and it does not read isActive from
     * the args.
     */
    override fun build(args: ObserveTicketsArgs): Flow<List<Ticket>> {
        return getActiveTicketsFlowOperation(
            clientId = args.clientId,
            limit = args.limit
        )
    }
}
