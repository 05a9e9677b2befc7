/*
 * Row model of the collapsed-league table, holding one id with a multi-line toString.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

internal data class CollapsedLeagueTable(
    val id: Long,
) {
    override fun toString(): String =
        """
        |CollapsedLeagueTable [
        |  id: $id
        |]
        """.trimMargin()
}
