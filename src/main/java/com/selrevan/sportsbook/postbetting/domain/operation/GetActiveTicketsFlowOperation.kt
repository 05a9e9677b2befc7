/*
 * Contract returning a flow of ticket lists for a client and limit; invoke itself does not
 * suspend, unlike most operations here.
 */
package com.selrevan.sportsbook.postbetting.domain.operation

import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import kotlinx.coroutines.flow.Flow

interface GetActiveTicketsFlowOperation {
    operator fun invoke(clientId: String, limit: Int): Flow<List<Ticket>>
}
