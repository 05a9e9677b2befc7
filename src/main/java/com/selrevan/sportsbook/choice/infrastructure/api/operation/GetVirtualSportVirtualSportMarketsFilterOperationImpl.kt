package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.domain.operation.GetVirtualSportMarketsFilterOperation
import com.selrevan.sportsbook.choice.infrastructure.api.config.market.MarketsFilterApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.mapping.toDomain
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetVirtualSportMarketsFilterRequest
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.VirtualSportMarketsFilterResponse
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportMarketsFilter

class GetVirtualSportVirtualSportMarketsFilterOperationImpl(
    private val apiManager: ApiManager,
    private val config: MarketsFilterApiConfig
) : GetVirtualSportMarketsFilterOperation {
    override suspend fun getMarketsFilter(): List<VirtualSportMarketsFilter> {
        // Wrong element types only fail inside map, when each item is read. An empty list maps to
        // an empty result, and order is kept.
        return apiManager.executeRequest(GetVirtualSportMarketsFilterRequest(), config).map(VirtualSportMarketsFilterResponse::toDomain)
    }
}
