/*
 * Non-suspending call that returns a Flow of TicketProcessing tied to the given socket URL.
 */
package com.selrevan.sportsbook.betting.domain.api.operation

import com.selrevan.sportsbook.betting.domain.valueObject.TicketProcessing
import kotlinx.coroutines.flow.Flow

interface ObserveTicketStatusBySocketOperation {
    operator fun invoke(socketUrl: String): Flow<TicketProcessing>
}
