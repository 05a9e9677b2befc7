/*
 * Holds one favourite market row, a sport code paired with a market type name, both plain strings
 * through the aliases below, with a multi-line toString.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

data class FavoriteMarketTable(
    val sportCode: FavoriteMarketTable_sportCode,
    val marketTypeName: FavoriteMarketTable_marketTypeName
) {
    override fun toString(): String = """
    |FavoriteMarketTable [
    |  sportCode: $sportCode
    |  marketTypeName: $marketTypeName
    |]
    """.trimMargin()
}

typealias FavoriteMarketTable_sportCode = String
typealias FavoriteMarketTable_marketTypeName = String
