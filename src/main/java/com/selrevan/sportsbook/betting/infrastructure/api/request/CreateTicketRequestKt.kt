package com.selrevan.sportsbook.betting.infrastructure.api.request

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.sportsbook.betting.infrastructure.api.endpoint.CreateLiveAkoTicketEndpoint
import com.selrevan.sportsbook.betting.infrastructure.api.endpoint.CreateLiveMultiwinTicketEndpoint
import com.selrevan.sportsbook.betting.infrastructure.api.endpoint.CreatePrematchAkoTicketEndpoint
import com.selrevan.sportsbook.betting.infrastructure.api.endpoint.CreatePrematchMaxicombiTicketEndpoint
import com.selrevan.sportsbook.betting.infrastructure.api.endpoint.CreatePrematchMultiwinTicketEndpoint
import com.selrevan.sportsbook.betting.infrastructure.api.endpoint.CreatePrematchSafebetTicketEndpoint
import com.selrevan.sportsbook.betting.infrastructure.api.response.TicketResponse

/**
 * Picks the endpoint by ticket type and live flag. The body is passed through unchanged.
 */
internal fun TicketCreateType.toEndpoint(isLive: Boolean, body: String): Endpoint<TicketResponse> {
    return when(this) {
        TicketCreateType.AKO -> if (isLive) CreateLiveAkoTicketEndpoint(body) else CreatePrematchAkoTicketEndpoint(body)
        TicketCreateType.MULTIWIN -> if (isLive) CreateLiveMultiwinTicketEndpoint(body) else CreatePrematchMultiwinTicketEndpoint(body)
        // MAXICOMBI and SAFEBET always map to prematch endpoints, so isLive is ignored for them.
        TicketCreateType.MAXICOMBI -> CreatePrematchMaxicombiTicketEndpoint(body)
        TicketCreateType.SAFEBET -> CreatePrematchSafebetTicketEndpoint(body)
    }
}
