/*
 * Holds one betslip row: a configuration id plus three nullable text columns for betgames, live
 * and prematch.
 */
package com.selrevan.sportsbook.betting.infrastructure.persistence

public data class Betslip(
    public val configuration_id: Long,
    public val betgames: String?,
    public val live: String?,
    public val prematch: String?
) {
    /**
     * Produces one field per line, with margins stripped at the pipe characters.
     */
    public override fun toString(): String = """
  |Betslip [
  |  configuration_id: $configuration_id
  |  betgames: $betgames
  |  live: $live
  |  prematch: $prematch
  |]
  """.trimMargin()
}
