/*
 * Declares two synchronous calls that collapse or expand one league by its id.
 */
package com.selrevan.sportsbook.choice.domain.operation

interface ChangeLeagueCollapseStateOperation {
  fun collapseLeague(leagueId: Long)

  fun expandLeague(leagueId: Long)
}
