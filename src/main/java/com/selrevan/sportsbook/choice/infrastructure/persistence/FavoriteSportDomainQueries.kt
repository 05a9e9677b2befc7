/*
 * Adapts the favourite sport table, keyed by sport code strings, to the domain interface. Lookups
 * run once or as flows that re-run on table changes. Add and delete report success by reading the
 * row back after writing.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteSportDomainQueries
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import kotlinx.coroutines.flow.Flow

class FavoriteSportDomainQueries(
    private val database: SportsbookChoiceDatabase
) : ChoiceDatabaseTransacter(database), IFavoriteSportDomainQueries {

    override fun observableFavouriteSports(): Flow<List<String>> {
        return database.favoriteSportTableQueries.getFavoriteSports()
            .asFlow()
            .mapToList()
    }

    override fun selectFavoriteSport(sportCode: String): String? {
        return database.favoriteSportTableQueries.getFavoriteSport(sportCode).executeAsOneOrNull()
    }

    /**
     * Emits the code while the sport is a favourite and null otherwise.
     */
    override fun observableSelectFavoriteSport(sportCode: String): Flow<String?> {
        return database.favoriteSportTableQueries.getFavoriteSport(sportCode)
            .asFlow()
            .mapToOneOrNull()
    }

    /**
     * True whenever the code is present after the insert, even if it already was.
     */
    override fun addFavoriteSport(sportCode: String): Boolean {
        database.favoriteSportTableQueries.addFavoriteSport(sportCode)
        return database.favoriteSportTableQueries.getFavoriteSport(sportCode).executeAsOneOrNull() != null
    }

    /**
     * True whenever the code is missing afterwards, even if it never existed.
     */
    override fun deleteFavoriteSport(sportCode: String): Boolean {
        database.favoriteSportTableQueries.deleteFavoriteSport(sportCode)
        return database.favoriteSportTableQueries.getFavoriteSport(sportCode).executeAsOneOrNull() == null
    }

}
