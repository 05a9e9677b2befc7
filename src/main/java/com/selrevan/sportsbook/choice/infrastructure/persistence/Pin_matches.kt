/*
 * Row holding a single id, whose toString prints a bracketed multi-line block.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

public data class Pin_matches(
  public val id: Long
) {
  public override fun toString(): String = """
  |Pin_matches [
  |  id: $id
  |]
  """.trimMargin()
}
