/*
 * Non-suspending call that returns a Flow of TicketProcessing for a request UUID, with a flag
 * asking for an initial delay.
 */
package com.selrevan.sportsbook.betting.domain.api.operation

import com.selrevan.sportsbook.betting.domain.valueObject.TicketProcessing
import kotlinx.coroutines.flow.Flow

interface ObserveTicketStatusByPollingOperation {
    operator fun invoke(requestUUID: String, includeInitialDelay: Boolean): Flow<TicketProcessing>
}
