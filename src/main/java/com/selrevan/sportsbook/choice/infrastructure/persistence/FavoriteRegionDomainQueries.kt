/*
 * Adapts the favourite region table, keyed by region code strings, to the domain interface. Reads
 * come as one-off lookups or as flows that re-run when the table changes. Add and delete each
 * follow their write with a lookup, so they can report the resulting state.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteRegionDomainQueries
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import kotlinx.coroutines.flow.Flow

class FavoriteRegionDomainQueries(
    private val database: SportsbookChoiceDatabase
) : ChoiceDatabaseTransacter(database), IFavoriteRegionDomainQueries {

    override fun observableFavouriteRegions(): Flow<List<String>> {
        return database.favoriteRegionTableQueries.getFavoriteRegions()
            .asFlow()
            .mapToList()
    }

    override fun selectFavoriteRegion(regionCode: String): String? {
        return database.favoriteRegionTableQueries.getFavoriteRegion(regionCode).executeAsOneOrNull()
    }

    override fun observableSelectFavoriteRegion(regionCode: String): Flow<String?> {
        return database.favoriteRegionTableQueries.getFavoriteRegion(regionCode)
            .asFlow()
            .mapToOneOrNull()
    }

    /**
     * Returns true whenever the code is stored after the insert, including when it was already a
     * favourite.
     */
    override fun addFavoriteRegion(regionCode: String): Boolean {
        database.favoriteRegionTableQueries.addFavoriteRegion(regionCode)
        return database.favoriteRegionTableQueries.getFavoriteRegion(regionCode).executeAsOneOrNull() != null
    }

    /**
     * Returns true whenever the code is absent afterwards, including when it was never stored.
     */
    override fun deleteFavoriteRegion(regionCode: String): Boolean {
        database.favoriteRegionTableQueries.deleteFavoriteRegion(regionCode)
        return database.favoriteRegionTableQueries.getFavoriteRegion(regionCode).executeAsOneOrNull() == null
    }

}
