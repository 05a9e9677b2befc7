/*
 * Holds one favourite sport row, its string code, with a bracketed multi-line toString.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

data class FavoriteSportTable(
    val code: FavoriteSportTable_code
) {
    override fun toString(): String = """
    |FavoriteSportTable [
    |  code: $code
    |]
    """.trimMargin()
}

typealias FavoriteSportTable_code = String
