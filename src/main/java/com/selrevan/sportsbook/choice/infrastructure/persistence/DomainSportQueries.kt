/*
 * Reads and writes sport rows through the generated sport table queries, turning each row into a
 * Sport with one shared mapper. selectObservableById emits again whenever the query is notified of
 * a change, and emits null while no row matches. selectById reads only once.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import kotlinx.coroutines.flow.Flow

class DomainSportQueries(
    val database: SportsbookChoiceDatabase
) : ChoiceDatabaseTransacter(database) {

    fun selectObservableById(sportId: Long): Flow<Sport?> {
        return database.sportTableQueries.selectById(sportId, mapperTableToDomain())
            .asFlow()
            .mapToOneOrNull()
    }

    fun selectById(sportId: Long): Sport? {
        return database.sportTableQueries.selectById(sportId, mapperTableToDomain()).executeAsOneOrNull()
    }

    /**
     * Row columns arrive as id, code, isEsport, name, order, but Sport takes name and order before
     * isEsport, so the lambda reorders them.
     */
    private fun mapperTableToDomain(): (Long, String, Boolean, String, Int) -> Sport = { id, code, isEsport, name, order ->
        Sport(id, code, name, order, isEsport)
    }

    fun insertOrReplace(sport: Sport) {
        database.sportTableQueries.insertOrReplace(
            sport.id,
            sport.code,
            sport.isEsport,
            sport.name,
            sport.order
        )
    }

}
