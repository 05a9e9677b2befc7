/*
 * Sends a cashout request for one ticket and returns the server's reply as a CashoutConnection,
 * without any mapping. The ticket number is passed apart from the body, which carries the offered
 * value and the toleration flag.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.postbetting.domain.operation.CashoutConnectionOperation
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.request.CashoutRequest
import com.selrevan.sportsbook.postbetting.infrastructure.api.request.CashoutRequestBody
import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutConnection

internal class CashoutConnectionOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: MyBetsApiConfig,
) : CashoutConnectionOperation {

    /**
     * cashoutValue is passed on as the same string. Nothing here parses or checks it, so its
     * format is whatever the caller supplies.
     */
    override suspend fun invoke(ticketNumber: String, cashoutValue: String, toleration: Boolean): CashoutConnection {
        val request = CashoutRequest(ticketNumber, CashoutRequestBody(cashoutValue, toleration))
        val response = apiManager.executeRequest(
            request = request,
            apiConfig = apiConfig
        )
        return response
    }
}
