/*
 * Exposes a Flow of settled ticket lists by handing the client id and limit from
 * ObserveTicketsArgs to GetSettledTicketsFlowOperation.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.postbetting.domain.model.ObserveTicketsArgs
import com.selrevan.sportsbook.postbetting.domain.operation.GetSettledTicketsFlowOperation
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import kotlinx.coroutines.flow.Flow

class ObserveSettledTicketsUseCase(
    private val getSettledTicketsFlowOperation: GetSettledTicketsFlowOperation
) : FlowUseCase<ObserveTicketsArgs, List<Ticket>>() {

    /**
     * build does not suspend because it only creates the Flow, and it does not read isActive from
     * the args.
     */
    override fun build(args: ObserveTicketsArgs): Flow<List<Ticket>> {
        return getSettledTicketsFlowOperation(
            clientId = args.clientId,
            limit = args.limit
        )
    }
}
