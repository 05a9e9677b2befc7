/*
 * Carries one league row's ids, name and sort order, with a multi-line text form.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

public data class LeagueTable(
    public val id: Long,
    public val leagueId: Long?,
    public val regionId: Long,
    public val name: String,
    public val order: Int,
    public val sportId: Long,
) {
    /**
     * trimMargin drops the indentation up to each leading pipe.
     */
    public override fun toString(): String = """
  |LeagueTable [
  |  id: $id
  |  leagueId: $leagueId
  |  regionId: $regionId
  |  name: $name
  |  order: $order
  |  sportId: $sportId
  |]
  """.trimMargin()
}
