/*
 * Declares queries over collapsed league ids: a nullable single lookup, add, delete, and an
 * observable list of all stored ids.
 */
package com.selrevan.sportsbook.choice.domain.persistance

import kotlinx.coroutines.flow.Flow

interface ICollapsedLeagueDomainQueries {
    fun selectCollapsedLeague(leagueId: Long): Long?
    fun addCollapsedLeague(leagueId: Long)
    fun deleteCollapsedLeague(leagueId: Long)
    fun observableCollapsedLeagues(): Flow<List<Long>>

}
