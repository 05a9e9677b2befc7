/*
 * Toggles whether a market type is a favorite for a sport: it looks for an existing row for the
 * pair, then deletes it or adds one.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.operation.AddRemoveFavoriteMarketOperation
import com.selrevan.sportsbook.choice.infrastructure.persistence.FavoriteMarketDomainQueries

class AddRemoveFavoriteMarketOperationImpl(
    private val favoriteMarketsDomainQueries: FavoriteMarketDomainQueries
) : AddRemoveFavoriteMarketOperation {
    override fun addRemoveFavoriteMarket(sportCode: String, marketTypeName: String) {
        // A non-null lookup means the pair is already a favorite, so calling this twice with the
        // same arguments undoes the first call.
        if (favoriteMarketsDomainQueries.selectFavoriteMarket(sportCode, marketTypeName) != null) {
            favoriteMarketsDomainQueries.deleteFavoriteMarket(sportCode, marketTypeName)
        } else {
            favoriteMarketsDomainQueries.addFavoriteMarket(sportCode, marketTypeName)
        }
    }
}
