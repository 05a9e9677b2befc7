/*
 * Reads and writes the opptys of a match, storing the optional bundle list as a JSON string. On
 * read, each oppty gets its odds by a separate query per row through the database's odd queries.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.integration.domain.entity.Oppty
import com.selrevan.sportsbook.choice.integration.domain.valueObject.OpptyBundle
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

// TODO: Interface
class DomainOpptyQueries(
    private val database: SportsbookChoiceDatabase,
) : ChoiceDatabaseTransacter(database) {
    /**
     * Empty list when the match has no opptys; each returned oppty already has its odds filled in.
     */
    fun selectOpptiesByMatchId(opptiesMatchId: Long): List<Oppty> =
        database.opptyTableQueries
            .selectByMatchId<Oppty>(opptiesMatchId, ::mapperTableToDomain)
            .executeAsList()

    /**
     * The oppty's odds are not passed to this insert; they reach the odd table only through a
     * separate odd insert.
     */
    fun insertOrReplace(oppty: Oppty) =
        database.opptyTableQueries.insertOrReplace(
            oppty.id,
            oppty.idOpptyType,
            oppty.matchId,
            oppty.aggregateTimestamp,
            oppty.allowCombinationMask,
            oppty.bundles?.let { Json.encodeToString(ListSerializer(OpptyBundle.serializer()), it) },
            oppty.canBeMain,
            oppty.handicap,
            oppty.infoNumber,
            oppty.isTypeGamer,
            oppty.name,
            oppty.note,
            oppty.opptyName,
            oppty.order,
            oppty.state
        )

    /**
     * Called once per row of the match query; a null bundles column stays null, otherwise the JSON
     * array written by insertOrReplace is decoded back into the list, so two bundles return as a
     * two-element list.
     */
    private fun mapperTableToDomain(
        id: Long,
        id_oppty_type: Long?,
        match: Long,
        aggregate_timestamp: Long?,
        allow_combination_mask: String,
        bundles: String?,
        can_be_main: Boolean,
        handicap: Double,
        info_number: Int?,
        is_type_gamer: Boolean,
        name: String,
        note: String,
        oppty_name: String,
        oppty_order: Long,
        state: Oppty.OpptyState,
    ): Oppty {
        // One extra query per oppty: a match with ten opptys costs eleven queries in total.
        val subOdds = database.domainOddQueries.selectOddsByOpptyId(id)
        return Oppty(
            id = id,
            matchId = match,
            name = name,
            opptyName = oppty_name,
            note = note,
            handicap = handicap,
            state = state,
            order = oppty_order,
            odds = subOdds,
            canBeMain = can_be_main,
            bundles = bundles?.let { Json.decodeFromString(ListSerializer(OpptyBundle.serializer()), it) },
            infoNumber = info_number,
            allowCombinationMask = allow_combination_mask,
            idOpptyType = id_oppty_type,
            isTypeGamer = is_type_gamer,
            aggregateTimestamp = aggregate_timestamp,
        )
    }
}
