/*
 * Declares the favourite sport statements keyed by string code; each select returns a Query object
 * that the caller executes once or observes.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface FavoriteSportTableQueries : Transacter {
    fun getFavoriteSports(): Query<FavoriteSportTable_code>

    fun getFavoriteSport(code: FavoriteSportTable_code): Query<FavoriteSportTable_code>

    fun addFavoriteSport(code: FavoriteSportTable_code)

    fun deleteFavoriteSport(code: FavoriteSportTable_code)

}
