/*
 * Declares the favourite region statements keyed by string code; each select returns a Query
 * object that can be executed once or observed as a flow.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface FavoriteRegionTableQueries : Transacter {
    fun getFavoriteRegions(): Query<FavoriteRegionTable_code>

    fun getFavoriteRegion(code: FavoriteRegionTable_code): Query<FavoriteRegionTable_code>

    fun addFavoriteRegion(code: FavoriteRegionTable_code)

    fun deleteFavoriteRegion(code: FavoriteRegionTable_code)

}
