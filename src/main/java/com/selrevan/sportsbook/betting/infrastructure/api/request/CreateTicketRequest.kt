package com.selrevan.sportsbook.betting.infrastructure.api.request

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequestWithCustomError
import com.selrevan.sportsbook.betting.infrastructure.api.response.TicketError
import com.selrevan.sportsbook.betting.infrastructure.api.response.TicketResponse

/**
 * X-Request-UUID carries the request UUID as a header. The timeout is raised to 30_000, and error
 * responses are parsed into TicketError.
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
