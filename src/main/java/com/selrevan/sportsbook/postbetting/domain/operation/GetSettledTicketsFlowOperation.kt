/*
 * Contract returning a flow of settled ticket lists for a client and limit; invoke itself does not
 * suspend.
 */
package com.selrevan.sportsbook.postbetting.domain.operation

import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import kotlinx.coroutines.flow.Flow

interface GetSettledTicketsFlowOperation {

    operator fun invoke(clientId: String, limit: Int): Flow<List<Ticket>>
}
