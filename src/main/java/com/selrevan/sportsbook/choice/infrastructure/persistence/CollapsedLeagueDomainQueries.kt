/*
 * Keeps collapsed leagues as a set of league ids, offering a lookup, a live list, an add and a
 * delete over the generated collapsed-league queries.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.domain.persistance.ICollapsedLeagueDomainQueries
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.flow.Flow

class CollapsedLeagueDomainQueries(
    private val database: SportsbookChoiceDatabase,
) : ChoiceDatabaseTransacter(database), ICollapsedLeagueDomainQueries {
    /**
     * Null when the id has no row; executeAsOneOrNull throws if the query yields more than one
     * row.
     */
    override fun selectCollapsedLeague(leagueId: Long): Long? =
        database.collapsedLeagueTableQueries
            .getCollapsedLeague(leagueId)
            .executeAsOneOrNull()

    /**
     * The flow emits again whenever the table reports a change, and each emission is the full
     * current list of ids.
     */
    override fun observableCollapsedLeagues(): Flow<List<Long>> =
        database.collapsedLeagueTableQueries
            .getCollapsedLeagues()
            .asFlow()
            .mapToList()

    override fun addCollapsedLeague(leagueId: Long) = database.collapsedLeagueTableQueries.addCollapsedLeague(leagueId)

    override fun deleteCollapsedLeague(leagueId: Long) = database.collapsedLeagueTableQueries.deleteCollapsedLeague(leagueId)
}
