/*
 * Declares favourite-region queries keyed by region code, with nullable lookups, an observable
 * list, and add and delete calls that return a Boolean.
 */
package com.selrevan.sportsbook.choice.domain.persistance

import kotlinx.coroutines.flow.Flow

interface IFavoriteRegionDomainQueries {
    fun selectFavoriteRegion(regionCode: String): String?
    fun observableSelectFavoriteRegion(regionCode: String): Flow<String?>
    fun observableFavouriteRegions(): Flow<List<String>>
    fun addFavoriteRegion(regionCode: String): Boolean
    fun deleteFavoriteRegion(regionCode: String): Boolean

}
