/*
 * Streams the favorite market type names for one sport code straight from the favorite-market
 * queries; AddRemoveFavoriteMarketOperationImpl writes through the same queries type, toggling
 * entries per sport and market.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.operation.GetObservableFavoriteMarketsOperation
import com.selrevan.sportsbook.choice.infrastructure.persistence.FavoriteMarketDomainQueries

import kotlinx.coroutines.flow.Flow

class GetObservableFavoriteMarketsOperationImpl(private val favoriteMarketsDomainQueries: FavoriteMarketDomainQueries) :
    GetObservableFavoriteMarketsOperation {

    override fun getObservableFavoriteMarkets(sportCode: String): Flow<List<String>> {
        return favoriteMarketsDomainQueries.observeFavoriteMarketsBySportCode(sportCode)
    }
}
