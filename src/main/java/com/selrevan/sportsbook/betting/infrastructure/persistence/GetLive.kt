/*
 * Row type for getLive, holding the single nullable live column.
 */
package com.selrevan.sportsbook.betting.infrastructure.persistence

public data class GetLive(
    public val live: String?
) {
    public override fun toString(): String = """
  |GetLive [
  |  live: $live
  |]
  """.trimMargin()
}
