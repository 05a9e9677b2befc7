/*
 * Row type for getBetgames, holding the single nullable betgames column.
 */
package com.selrevan.sportsbook.betting.infrastructure.persistence

public data class GetBetgames(
    public val betgames: String?
) {
    public override fun toString(): String = """
  |GetBetgames [
  |  betgames: $betgames
  |]
  """.trimMargin()
}
