/*
 * Reads and writes the odds of an oppty, flattening the nested OddValue into three columns on
 * insert and rebuilding it from those columns on read.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.valueObject.OddValue

// TODO: Interface
class DomainOddQueries(
    val database: SportsbookChoiceDatabase,
) : ChoiceDatabaseTransacter(database) {
    /**
     * Empty list when the oppty has no odds; the order of the results comes from the generated
     * query.
     */
    fun selectOddsByOpptyId(opptyId: Long): List<Odd> =
        database.oddTableQueries
            .selectByOpptyId<Odd>(opptyId, ::mapperTableToDomain)
            .executeAsList()

    /**
     * The OddValue is spread over three columns: for example, value 1.85 with oldValue 1.9 and
     * lastChange null stores 1.85, null and 1.9 in the value, last-change and old-value columns.
     */
    fun insertOrReplace(odd: Odd): Unit =
        database.oddTableQueries.insertOrReplace(
            odd.id,
            odd.opptyId,
            odd.groupId,
            odd.isHome,
            odd.name,
            odd.nameLong,
            odd.order,
            odd.state,
            odd.value.value,
            odd.value.lastChange,
            odd.value.oldValue,
            odd.win,
        )

    /**
     * Column-ordered parameters: value, value_last_change and value_old_value are regrouped into
     * one OddValue, and odd_state becomes the entity's state.
     */
    private fun mapperTableToDomain(
        id: Long,
        opptyId: Long,
        groupId: Long?,
        isHome: Boolean,
        name: String,
        nameLong: String,
        order: Int,
        odd_state: Odd.OddState,
        value: Double,
        value_last_change: Long?,
        value_old_value: Double?,
        win: Int?,
    ): Odd =
        Odd(
            id = id,
            opptyId = opptyId,
            groupId = groupId,
            name = name,
            nameLong = nameLong,
            value =
                OddValue(
                    value = value,
                    oldValue = value_old_value,
                    lastChange = value_last_change,
                ),
            order = order,
            state = odd_state,
            isHome = isHome,
            win = win,
        )
}
