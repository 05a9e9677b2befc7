/*
 * Accepts or rejects a stake change on a ticket. The acceptStake flag picks
 * AcceptTicketStakeEndpoint or RejectTicketStakeEndpoint, and both are given the same
 * TicketStakeUpdateBody. The call uses token auth and TicketError as the custom error, as ticket
 * creation does.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.request

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequestWithCustomError
import com.selrevan.sportsbook.betting.infrastructure.api.endpoint.AcceptTicketStakeEndpoint
import com.selrevan.sportsbook.betting.infrastructure.api.endpoint.RejectTicketStakeEndpoint
import com.selrevan.sportsbook.betting.infrastructure.api.request.body.TicketStakeUpdateBody
import com.selrevan.sportsbook.betting.infrastructure.api.response.TicketError
import com.selrevan.sportsbook.betting.infrastructure.api.response.TicketResponse

internal class ResolveTicketStakeRequest(
    ticketUUID: String,
    acceptStake: Boolean
) : NetworkRequestWithCustomError<TicketResponse, TicketResponse>(
    endpoint = if (acceptStake) {
        /**
         * True selects accept and false selects reject, so building this request always sends one
         * of the two decisions.
         */
        AcceptTicketStakeEndpoint(TicketStakeUpdateBody(ticketUUID))
    } else {
        RejectTicketStakeEndpoint(TicketStakeUpdateBody(ticketUUID))
    },
    authType = AuthType.TOKEN,
    customError = TicketError()
)
