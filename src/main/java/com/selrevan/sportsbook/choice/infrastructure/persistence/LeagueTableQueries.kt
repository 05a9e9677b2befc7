/*
 * Declares SQLDelight queries for league rows: delete by id, insert-or-replace from separate
 * fields or a whole LeagueTable, and select all or by id. Because it extends Transacter, callers
 * can group these calls in one transaction.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface LeagueTableQueries : Transacter {
    public fun deleteById(id: Long)

    public fun insertOrReplace(
        id: Long?,
        leagueId: Long?,
        regionId: Long,
        name: String,
        order: Int,
        sportId: Long,
    )

    public fun insertOrReplaceLeagueTable(leagueTable: LeagueTable)

    public fun selectAll(): Query<LeagueTable>

    /**
     * The mapper gets the columns by position in this order, and its return type replaces
     * LeagueTable in the resulting Query.
     */
    public fun <T : Any> selectAll(mapper: (
        id: Long,
        leagueId: Long?,
        regionId: Long,
        name: String,
        `order`: Int,
        sportId: Long,
    ) -> T): Query<T>

    public fun selectById(id: Long): Query<LeagueTable>

    public fun <T : Any> selectById(id: Long, mapper: (
        id: Long,
        leagueId: Long?,
        regionId: Long,
        name: String,
        `order`: Int,
        sportId: Long,
    ) -> T): Query<T>
}
