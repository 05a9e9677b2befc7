/*
 * Immutable region row with an id, a sportId and an Int order. idOppty and sportName are its only
 * nullable fields, and toString prints every field on its own line.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

public data class RegionTable(
  public val id: Long,
  public val idOppty: Long?,
  public val sportId: Long,
  public val code: String,
  public val name: String,
  public val `order`: Int,
  public val sportName: String?
) {
  public override fun toString(): String = """
  |RegionTable [
  |  id: $id
  |  idOppty: $idOppty
  |  sportId: $sportId
  |  code: $code
  |  name: $name
  |  order: $order
  |  sportName: $sportName
  |]
  """.trimMargin()
}
