/*
 * Reads and writes regions, converting table rows to the Region entity through one mapper that
 * both the one-shot lookup and the observed lookup share.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import kotlinx.coroutines.flow.Flow

// TODO: Interface
class DomainRegionQueries(
    val database: SportsbookChoiceDatabase,
) : ChoiceDatabaseTransacter(database) {
    /**
     * Null when no row has this id.
     */
    fun selectRegionById(id: Long): Region? =
        database.regionTableQueries
            .selectById<Region>(id, ::mapperTableToDomain)
            .executeAsOneOrNull()

    /**
     * The argument is used as the region row id; the flow emits null while no row matches and
     * emits again when the table changes.
     */
    fun selectObservableById(sportId: Long): Flow<Region?> =
        database.regionTableQueries
            .selectById(sportId, ::mapperTableToDomain)
            .asFlow()
            .mapToOneOrNull()

    /**
     * Arguments are positional: the three String values code, name and sportName could be swapped
     * without a compile error.
     */
    fun insertOrReplace(region: Region): Unit =
        database.regionTableQueries.insertOrReplace(
            region.id,
            region.idOppty,
            region.sportId,
            region.code,
            region.name,
            region.order,
            region.sportName,
        )

    /**
     * Parameters follow the column order that the generated selectById passes; id_oppty becomes
     * the entity's idOppty.
     */
    private fun mapperTableToDomain(
        id: Long,
        id_oppty: Long?,
        sportId: Long,
        code: String,
        name: String,
        order: Int,
        sportName: String?,
    ): Region =
        Region(
            id = id,
            code = code,
            name = name,
            order = order,
            sportId = sportId,
            idOppty = id_oppty,
            sportName = sportName,
        )
}
