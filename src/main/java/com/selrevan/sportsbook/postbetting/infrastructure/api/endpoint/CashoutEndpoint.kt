/*
 * Describes the POST that submits a cashout for one ticket and decodes the reply as
 * CashoutConnection.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.postbetting.infrastructure.api.request.CashoutRequestBody
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutConnection

/**
 * ticketNumber is interpolated into the path as given, so it must be path-safe. The body carries
 * everything else.
 */
internal class CashoutEndpoint(
    ticketNumber: String,
    body: CashoutRequestBody,
) : Endpoint<CashoutConnection>(
    path = "/v1/ticket/cashout/$ticketNumber",
    body = body,
    responseSerializer = CashoutConnection.serializer(),
    method = RequestHttpMethod.Post,
)
