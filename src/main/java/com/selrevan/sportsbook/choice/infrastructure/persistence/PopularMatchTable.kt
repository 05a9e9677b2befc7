/*
 * Row for a popular match holding only its id, printed by toString as a bracketed block.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

public data class PopularMatchTable(
  public val id: Long
) {
  public override fun toString(): String = """
  |PopularMatchTable [
  |  id: $id
  |]
  """.trimMargin()
}
