/*
 * Declares favourite-sport queries keyed by sport code, with nullable lookups, an observable list,
 * and add and delete calls that return a Boolean.
 */
package com.selrevan.sportsbook.choice.domain.persistance

import kotlinx.coroutines.flow.Flow

interface IFavoriteSportDomainQueries {
    fun selectFavoriteSport(sportCode: String): String?
    fun observableSelectFavoriteSport(sportCode: String): Flow<String?>
    fun observableFavouriteSports(): Flow<List<String>>
    fun addFavoriteSport(sportCode: String): Boolean
    fun deleteFavoriteSport(sportCode: String): Boolean
}
