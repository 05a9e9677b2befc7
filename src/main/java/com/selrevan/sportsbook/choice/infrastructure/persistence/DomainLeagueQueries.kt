/*
 * Reads and writes leagues, converting between table rows and the League entity through one mapper
 * that both the one-shot lookup and the observed lookup use.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import kotlinx.coroutines.flow.Flow

// TODO: Interface
class DomainLeagueQueries(
    val database: SportsbookChoiceDatabase,
) : ChoiceDatabaseTransacter(database) {
    /**
     * Null when no row has this id.
     */
    fun selectLeagueById(id: Long): League? =
        database.leagueTableQueries
            .selectById<League>(id, ::mapperTableToDomain)
            .executeAsOneOrNull()

    /**
     * The argument is passed as the row id to selectById; the flow emits null while no row matches
     * and emits again after the table changes.
     */
    fun selectObservableById(sportId: Long): Flow<League?> =
        database.leagueTableQueries
            .selectById(sportId, ::mapperTableToDomain)
            .asFlow()
            .mapToOneOrNull()

    /**
     * Arguments are positional: swapping two Long values, such as leagueId and regionId, would
     * still compile but would store them in the wrong columns.
     */
    fun insertOrReplace(league: League): Unit =
        database.leagueTableQueries.insertOrReplace(
            league.id,
            league.leagueId,
            league.regionId,
            league.name,
            league.order,
            league.sportId,
        )

    /**
     * Parameters follow the table's column order, because the generated selectById calls this with
     * each row's columns in that order.
     */
    private fun mapperTableToDomain(
        id: Long,
        leagueId: Long?,
        regionId: Long,
        name: String,
        order: Int,
        sportId: Long,
    ): League =
        League(
            id = id,
            name = name,
            sportId = sportId,
            regionId = regionId,
            order = order,
            leagueId = leagueId,
        )
}
