/*
 * Adapts the favourite market table, whose rows pair a sport code with a market type name, to the
 * domain interface. Both reads pass the private mapper, so results carry only market type names;
 * the caller's argument already fixes the sport code.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteMarketDomainQueries
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.flow.Flow

class FavoriteMarketDomainQueries(
    private val database: SportsbookChoiceDatabase
) : ChoiceDatabaseTransacter(database), IFavoriteMarketDomainQueries {

    /**
     * Emits the market type names favourited for this sport, and emits again when the table
     * changes.
     */
    override fun observeFavoriteMarketsBySportCode(sportCode: String): Flow<List<String>> {
        return database.favoriteMarketTableQueries.getFavoriteMarketsBySport(sportCode, mapper())
            .asFlow()
            .mapToList()
    }

    // Maps a favourite market row to its market type name only.
    private fun mapper(): (String, String) -> String {
        return { _, marketTypeName -> marketTypeName }
    }

    /**
     * Returns the market type name when that pair is stored, otherwise null.
     */
    override fun selectFavoriteMarket(sportCode: String, marketTypeName: String): String? {
        return database.favoriteMarketTableQueries.getFavoriteMarket(sportCode, marketTypeName, mapper())
            .executeAsOneOrNull()
    }

    override fun addFavoriteMarket(sportCode: String, marketTypeName: String) {
        database.favoriteMarketTableQueries.addFavoriteMarket(sportCode, marketTypeName)
    }

    override fun deleteFavoriteMarket(sportCode: String, marketTypeName: String) {
        database.favoriteMarketTableQueries.deleteFavoriteMarket(sportCode, marketTypeName)
    }

}
