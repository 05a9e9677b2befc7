/*
 * Subscribes to a betting socket at the given URL and exposes only its ticket updates, as domain
 * TicketProcessing values. Messages of any other type are dropped, so collectors see a stream of
 * tickets only.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.socket.SocketManager
import com.selrevan.sportsbook.betting.domain.api.operation.ObserveTicketStatusBySocketOperation
import com.selrevan.sportsbook.betting.domain.valueObject.TicketProcessing
import com.selrevan.sportsbook.betting.infrastructure.api.config.BettingSocketConfig
import com.selrevan.sportsbook.betting.infrastructure.api.mapping.toDomainTicket
import com.selrevan.sportsbook.betting.infrastructure.api.request.socket.BetSocketRequest
import com.selrevan.sportsbook.betting.infrastructure.api.response.TicketResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class ObserveTicketStatusBySocketOperationImpl(private val socketManager: SocketManager) : ObserveTicketStatusBySocketOperation {

    override fun invoke(socketUrl: String): Flow<TicketProcessing> {
        // A fresh config is built from the URL on every call.
        val config = BettingSocketConfig(socketUrl)
        return socketManager.subscribe(config, BetSocketRequest())
            .mapNotNull {
                (it as? TicketResponse)?.let {
                    it.toDomainTicket()
                }
            }
    }
}
