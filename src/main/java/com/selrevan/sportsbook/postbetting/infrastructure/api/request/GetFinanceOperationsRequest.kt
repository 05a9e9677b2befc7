/*
 * Requests a page of finance operations within a time window under token auth. All five parameters
 * go unchanged to FinanceOperationsEndpoint.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.request

import com.selrevan.core.infrastructure.network.apimanager.AuthType
import com.selrevan.core.infrastructure.network.apimanager.NetworkRequest
import com.selrevan.sportsbook.postbetting.infrastructure.api.endpoint.FinanceOperationsEndpoint
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.FinOperationsResponse
import kotlinx.datetime.Instant

/**
 * The reply is typed as a bare list of FinOperationsResponse.FinOperationResponse items rather
 * than the wrapping FinOperationsResponse. from and to are kotlinx.datetime Instants and their
 * order is not checked. financialTypes are raw Int codes passed through as given.
 */
internal class GetFinanceOperationsRequest(
    page: Int,
    limit: Int,
    from: Instant,
    to: Instant,
    financialTypes: List<Int>
)  : NetworkRequest<List<FinOperationsResponse.FinOperationResponse>>(
    endpoint = FinanceOperationsEndpoint(page = page, limit = limit, from = from, to = to, financialTypes = financialTypes),
    authType = AuthType.TOKEN
)
