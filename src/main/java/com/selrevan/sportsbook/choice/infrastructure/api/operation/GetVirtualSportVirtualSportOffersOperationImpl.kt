package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.domain.operation.GetVirtualSportOffersOperation
import com.selrevan.sportsbook.choice.infrastructure.api.config.market.MarketsFilterApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.mapping.toDomain
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetVirtualSportOffersRequest
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.VirtualSportOfferResponse
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOffer

class GetVirtualSportVirtualSportOffersOperationImpl(
    private val apiManager: ApiManager,
    private val config: MarketsFilterApiConfig
) : GetVirtualSportOffersOperation {
    /**
     * Both ids are nullable and go into the request unchanged; this method applies no default or
     * check, so how a null id is sent depends on GetVirtualSportOffersRequest.
     */
    override suspend fun getOffers(regionId: Long?, marketFilterId: Long?): List<VirtualSportOffer> {
        return apiManager.executeRequest(
            request = GetVirtualSportOffersRequest(
                regionId = regionId,
                marketFilterId = marketFilterId
            ),
            apiConfig = config
        ).map(VirtualSportOfferResponse::toDomain)
    }
}
