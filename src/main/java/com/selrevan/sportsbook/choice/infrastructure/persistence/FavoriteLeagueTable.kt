/*
 * Holds one favourite league row, its Long id, with a bracketed multi-line toString.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

data class FavoriteLeagueTable(
    val id: FavoriteLeagueTable_id
) {
    override fun toString(): String = """
    |FavoriteLeagueTable [
    |  id: $id
    |]
    """.trimMargin()
}

typealias FavoriteLeagueTable_id = Long
