/*
 * Row type for getAll, holding the three nullable columns without the configuration id.
 */
package com.selrevan.sportsbook.betting.infrastructure.persistence

public data class GetAll(
    public val betgames: String?,
    public val live: String?,
    public val prematch: String?
) {
    public override fun toString(): String = """
  |GetAll [
  |  betgames: $betgames
  |  live: $live
  |  prematch: $prematch
  |]
  """.trimMargin()
}
