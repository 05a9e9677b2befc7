/*
 * Creates a betting ticket. The constructor picks the endpoint from the ticket type and the live
 * flag through toEndpoint. It then sends the body with token auth, an X-Request-UUID header, a
 * timeout of 30_000 and TicketError as the custom error. TicketResponse is given as both type
 * arguments.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.request

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequestWithCustomError
import com.selrevan.sportsbook.betting.infrastructure.api.endpoint.CreateLiveAkoTicketEndpoint
import com.selrevan.sportsbook.betting.infrastructure.api.endpoint.CreateLiveMultiwinTicketEndpoint
import com.selrevan.sportsbook.betting.infrastructure.api.endpoint.CreatePrematchAkoTicketEndpoint
import com.selrevan.sportsbook.betting.infrastructure.api.endpoint.CreatePrematchMaxicombiTicketEndpoint
import com.selrevan.sportsbook.betting.infrastructure.api.endpoint.CreatePrematchMultiwinTicketEndpoint
import com.selrevan.sportsbook.betting.infrastructure.api.endpoint.CreatePrematchSafebetTicketEndpoint
import com.selrevan.sportsbook.betting.infrastructure.api.response.TicketError
import com.selrevan.sportsbook.betting.infrastructure.api.response.TicketResponse

/**
 * The body is handed unchanged to whichever endpoint is chosen. The requestUUID is sent only as
 * the X-Request-UUID header, and GetTicketStatusRequest sends the same kind of value as requestId.
 */
internal class CreateTicketRequest(
    val body: String,
    val isLive: Boolean,
    val type: TicketCreateType,
    val requestUUID: String,
) : NetworkRequestWithCustomError<TicketResponse, TicketResponse>(
    endpoint = type.toEndpoint(isLive, body),
    authType = AuthType.TOKEN,
    additionalHeaders = mapOf("X-Request-UUID" to requestUUID),
    timeout = 30_000,
    customError = TicketError()
)

/**
 * The when expression must cover every TicketCreateType, so a new constant will not compile until
 * it gets a branch. Only AKO and MULTIWIN have separate live and prematch endpoints. MAXICOMBI and
 * SAFEBET ignore isLive, so SAFEBET with isLive true still yields
 * CreatePrematchSafebetTicketEndpoint.
 */
internal fun TicketCreateType.toEndpoint(isLive: Boolean, body: String): Endpoint<TicketResponse> {
    return when(this) {
        TicketCreateType.AKO -> if (isLive) CreateLiveAkoTicketEndpoint(body) else CreatePrematchAkoTicketEndpoint(body)
        TicketCreateType.MULTIWIN -> if (isLive) CreateLiveMultiwinTicketEndpoint(body) else CreatePrematchMultiwinTicketEndpoint(body)
        TicketCreateType.MAXICOMBI -> CreatePrematchMaxicombiTicketEndpoint(body)
        TicketCreateType.SAFEBET -> CreatePrematchSafebetTicketEndpoint(body)
    }
}
