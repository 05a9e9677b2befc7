/*
 * Adapts the favourite league table queries to the domain interface, exposing stored league ids
 * either as one-off reads or as flows that re-run their query when the table changes. Adding and
 * deleting return nothing, so a caller that needs the outcome must read again.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteLeagueDomainQueries
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import kotlinx.coroutines.flow.Flow

class FavoriteLeagueDomainQueries(
    private val database: SportsbookChoiceDatabase
) : ChoiceDatabaseTransacter(database), IFavoriteLeagueDomainQueries {

    override fun observableFavouriteLeagues(): Flow<List<Long>> {
        return database.favoriteLeagueTableQueries.getFavoriteLeagues()
            .asFlow()
            .mapToList()
    }

    override fun selectFavoriteLeague(leagueId: Long): Long? {
        return database.favoriteLeagueTableQueries.getFavoriteLeague(leagueId).executeAsOneOrNull()
    }

    override fun addFavoriteLeague(leagueId: Long) {
        database.favoriteLeagueTableQueries.addFavoriteLeague(leagueId)
    }

    override fun deleteFavoriteLeague(leagueId: Long) {
        database.favoriteLeagueTableQueries.deleteFavoriteLeague(leagueId)
    }

    /**
     * Emits the id while the league is stored and null once it is removed.
     */
    override fun observableSelectFavoriteLeague(leagueId: Long): Flow<Long?> {
        return database.favoriteLeagueTableQueries.getFavoriteLeague(leagueId)
            .asFlow()
            .mapToOneOrNull()
    }

    /**
     * Builds the same query and flow as observableFavouriteLeagues.
     */
    override fun observeFavouriteLeagues(): Flow<List<Long>> {
        return database.favoriteLeagueTableQueries.getFavoriteLeagues()
            .asFlow()
            .mapToList()
    }

}
