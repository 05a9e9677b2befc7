/*
 * Holds one favourite region row, its string code, with a bracketed multi-line toString.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

data class FavoriteRegionTable(
    val code: FavoriteRegionTable_code
) {
    override fun toString(): String = """
    |FavoriteRegionTable [
    |  code: $code
    |]
    """.trimMargin()
}

typealias FavoriteRegionTable_code = String
