/*
 * Declares favourite-market queries keyed by a sport code and market type name pair, with a
 * nullable lookup, add, delete, and an observable list of names for one sport.
 */
package com.selrevan.sportsbook.choice.domain.persistance

import kotlinx.coroutines.flow.Flow

interface IFavoriteMarketDomainQueries {
    fun selectFavoriteMarket(sportCode: String, marketTypeName: String): String?
    fun observeFavoriteMarketsBySportCode(sportCode: String): Flow<List<String>>
    fun addFavoriteMarket(sportCode: String, marketTypeName: String)
    fun deleteFavoriteMarket(sportCode: String, marketTypeName: String)

}
