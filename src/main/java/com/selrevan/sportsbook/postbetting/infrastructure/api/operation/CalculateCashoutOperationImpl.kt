package com.selrevan.sportsbook.postbetting.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.postbetting.domain.operation.CalculateCashoutOperation
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.request.CalculateCashoutRequest
import com.selrevan.sportsbook.postbetting.infrastructure.api.request.CalculateCashoutRequestBody
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.CalculateCashoutResponse
import com.selrevan.sportsbook.postbetting.infrastructure.mapping.toDomain
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutCalculation
import com.selrevan.sportsbook.postbetting.integration.domain.entity.TicketNumber

internal class CalculateCashoutOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: MyBetsApiConfig,
) : CalculateCashoutOperation {

    /**
     * The result follows the order of ticketItems in the response, not the order of ticketNumbers.
     * An empty ticketNumbers list is not short-circuited and still goes through executeRequest.
     */
    override suspend fun invoke(ticketNumbers: List<TicketNumber>): List<CashoutCalculation> {
        val request = CalculateCashoutRequest(body = CalculateCashoutRequestBody(ticketNumbers))
        val response = apiManager.executeRequest(
            request = request,
            apiConfig = apiConfig
        )
        // A missing ticketItems field yields an empty list.
        return response.ticketItems?.map { it.toDomain() }.orEmpty()
    }
}
