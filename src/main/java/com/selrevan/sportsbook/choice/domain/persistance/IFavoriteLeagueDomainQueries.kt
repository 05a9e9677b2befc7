/*
 * Declares favourite-league queries keyed by Long ids: a nullable single lookup and its observable
 * form, add and delete, and two methods that each return a Flow of id lists.
 */
package com.selrevan.sportsbook.choice.domain.persistance

import kotlinx.coroutines.flow.Flow

interface IFavoriteLeagueDomainQueries {
    fun selectFavoriteLeague(leagueId: Long): Long?
    fun observableSelectFavoriteLeague(leagueId: Long): Flow<Long?>
    fun observableFavouriteLeagues(): Flow<List<Long>>
    fun observeFavouriteLeagues(): Flow<List<Long>>
    fun addFavoriteLeague(leagueId: Long)
    fun deleteFavoriteLeague(leagueId: Long)

}
