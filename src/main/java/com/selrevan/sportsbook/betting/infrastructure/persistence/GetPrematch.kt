/*
 * Row type for getPrematch, holding the single nullable prematch column.
 */
package com.selrevan.sportsbook.betting.infrastructure.persistence

public data class GetPrematch(
    public val prematch: String?
) {
    public override fun toString(): String = """
  |GetPrematch [
  |  prematch: $prematch
  |]
  """.trimMargin()
}
