/*
 * Fetches e-coupons by a list of ids under token auth, reading them into the same TicketsResponse
 * type used for active and settled tickets.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.request

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.postbetting.infrastructure.api.endpoint.GetECouponsEndpoint
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.TicketsResponse
import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber

/**
 * The ids are TicketNumber values, so e-coupon ids and ticket numbers share one type. The list is
 * passed on as given, even when it is empty.
 */
internal class GetECouponRequest(
    eCouponIds: List<TicketNumber>
)  : NetworkRequest<TicketsResponse>(
    endpoint = GetECouponsEndpoint(eCouponIds = eCouponIds),
    authType = AuthType.TOKEN
)
