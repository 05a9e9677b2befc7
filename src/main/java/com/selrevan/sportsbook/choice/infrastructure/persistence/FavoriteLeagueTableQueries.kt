/*
 * Declares the favourite league statements keyed by Long id; each select returns a Query object
 * that the caller executes or observes.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface FavoriteLeagueTableQueries : Transacter {
    fun getFavoriteLeagues(): Query<FavoriteLeagueTable_id>

    fun getFavoriteLeague(id: FavoriteLeagueTable_id): Query<FavoriteLeagueTable_id>

    fun addFavoriteLeague(id: FavoriteLeagueTable_id?)

    fun deleteFavoriteLeague(id: FavoriteLeagueTable_id)

}
