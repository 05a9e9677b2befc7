/*
 * Fetches e-coupons for a list of ticket numbers with a single my-bets API request and maps each
 * returned ticket to the domain Ticket type.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.postbetting.domain.operation.GetECouponsOperation
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.request.GetECouponRequest
import com.selrevan.sportsbook.postbetting.infrastructure.mapping.toDomainTicket
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber

internal class GetECouponsOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: MyBetsApiConfig
) : GetECouponsOperation {
    override suspend fun invoke(eCouponIds: List<TicketNumber>): List<Ticket> {
        val request = GetECouponRequest(eCouponIds)
        val response = apiManager.executeRequest(request, apiConfig)
        // A null tickets field gives an empty list rather than null. The order and size of the
        // result follow the response, not eCouponIds.
        return response.tickets?.map { it.toDomainTicket() } ?: emptyList()
    }
}
