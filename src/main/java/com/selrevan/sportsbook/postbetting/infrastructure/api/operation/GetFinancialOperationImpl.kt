/*
 * Loads one page of finance operations for a time range and a list of financial type codes from
 * the my-bets API. Each element of the response is mapped to the domain FinanceOperation.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.postbetting.domain.operation.GetFinancialOperation
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.request.GetFinanceOperationsRequest
import com.selrevan.sportsbook.postbetting.infrastructure.mapping.toFinanceOperation
import com.selrevan.sportsbook.postbetting.integration.domain.entity.FinanceOperation
import kotlinx.datetime.Instant

internal class GetFinancialOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: MyBetsApiConfig
) : GetFinancialOperation {
    override suspend fun invoke(
        page: Int,
        limit: Int,
        from: Instant,
        to: Instant,
        financialTypes: List<Int>
    ): List<FinanceOperation> {
        // All arguments are forwarded unchanged. Page, limit, the order of from and to, and an
        // empty financialTypes list are not validated here.
        val request = GetFinanceOperationsRequest(
            page = page,
            limit = limit,
            from = from,
            to = to,
            financialTypes = financialTypes
        )
        // An element of another type throws ClassCastException inside map.
        return apiManager.executeRequest(request, apiConfig).map { it.toFinanceOperation() }
    }
}
