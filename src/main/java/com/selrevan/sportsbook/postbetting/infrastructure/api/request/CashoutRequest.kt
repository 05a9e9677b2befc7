/*
 * Pairs a ticket number with a CashoutRequestBody in one CashoutEndpoint and sends it under token
 * auth, expecting a CashoutConnection back.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.request

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.postbetting.infrastructure.api.endpoint.CashoutEndpoint
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutConnection

/**
 * The ticket number is a plain String here, unlike the TicketNumber type used by the calculate and
 * e-coupon requests.
 */
internal class CashoutRequest(
    ticketNumber: String,
    body: CashoutRequestBody,
) : NetworkRequest<CashoutConnection>(
    endpoint = CashoutEndpoint(ticketNumber = ticketNumber, body = body),
    authType = AuthType.TOKEN,
)
