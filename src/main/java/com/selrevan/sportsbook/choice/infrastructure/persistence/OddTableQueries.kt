/*
 * Declares the reads, upserts and deletes on the odd table. Each read comes in two forms: one
 * returns OddTable rows, and the other passes the twelve columns to a mapper the caller supplies,
 * so the caller can build its own type without going through OddTable. Because it extends
 * Transacter, callers can group several of these calls into one transaction.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface OddTableQueries : Transacter {
    /**
     * Returns a Query rather than a list, so rows are fetched only when the caller executes it.
     */
    fun selectAll(): Query<OddTable>

    /**
     * The mapper gets each column with the nullability of OddTable.
     */
    fun <T : Any> selectAll(mapper: (
        id: Long,
        opptyId: Long,
        groupId: Long?,
        isHome: Boolean,
        name: String,
        nameLong: String,
        order: Int,
        state: com.selrevan.sportsbook.choice.integration.domain.entity.Odd.OddState,
        value: Double,
        valueLastChange: Long?,
        valueOldValue: Double?,
        win: Int?
    ) -> T): Query<T>

    /**
     * Writes a whole OddTable in one call. insertOrReplace below takes the same columns as
     * separate arguments.
     */
    fun insertOrReplaceOddTable(oddTable: OddTable)

    fun selectById(id: Long): Query<OddTable>

    /**
     * The mapper's value parameter carries the column that OddTable names value_.
     */
    fun <T : Any> selectById(id: Long, mapper: (
        id: Long,
        opptyId: Long,
        groupId: Long?,
        isHome: Boolean,
        name: String,
        nameLong: String,
        order: Int,
        state: com.selrevan.sportsbook.choice.integration.domain.entity.Odd.OddState,
        value: Double,
        valueLastChange: Long?,
        valueOldValue: Double?,
        win: Int?
    ) -> T): Query<T>

    /**
     * Selects every odd of one oppty. opptyId is non-null here, as it is in OddTable.
     */
    fun selectByOpptyId(opptyId: Long): Query<OddTable>

    fun <T : Any> selectByOpptyId(opptyId: Long, mapper: (
        id: Long,
        opptyId: Long,
        groupId: Long?,
        isHome: Boolean,
        name: String,
        nameLong: String,
        order: Int,
        state: com.selrevan.sportsbook.choice.integration.domain.entity.Odd.OddState,
        value: Double,
        valueLastChange: Long?,
        valueOldValue: Double?,
        win: Int?
    ) -> T): Query<T>

    /**
     * Removes only the row with this id, since no bulk delete is declared here.
     */
    fun deleteById(id: Long)

    /**
     * id may be null here, though OddTable.id may not. Every other argument has the nullability of
     * the matching OddTable field.
     */
    fun insertOrReplace(
        id: Long?,
        opptyId: Long,
        groupId: Long?,
        isHome: Boolean,
        name: String,
        nameLong: String,
        order: Int,
        state: Odd.OddState,
        value_: Double,
        valueLastChange: Long?,
        valueOldValue: Double?,
        win: Int?
    )
}
