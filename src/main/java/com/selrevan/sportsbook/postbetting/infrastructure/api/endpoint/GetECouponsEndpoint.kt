/*
 * Describes the GET that loads draft e-coupons by id, decoded as TicketsResponse.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.endpoint

import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.TicketsResponse
import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber

/**
 * Each TicketNumber's value is joined with commas into one tickets entry. For example, A1 and B2
 * give "A1,B2", and an empty list gives "".
 */
internal class GetECouponsEndpoint(
    eCouponIds: List<TicketNumber>,
) : Endpoint<TicketsResponse>(
    path = "/mobile/v2/ticket/drafts",
    pathParameters = mapOf("tickets" to eCouponIds.joinToString(",") { it.value }),
    responseSerializer = TicketsResponse.serializer(),
    method = RequestHttpMethod.Get,
)
