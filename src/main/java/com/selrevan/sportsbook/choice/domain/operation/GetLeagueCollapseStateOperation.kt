/*
 * Exposes collapsed league ids as a Flow of sets, plus a synchronous check for a single league.
 */
package com.selrevan.sportsbook.choice.domain.operation

import kotlinx.coroutines.flow.Flow

interface GetLeagueCollapseStateOperation {
  fun getObservableCollapsedLeagues(): Flow<Set<Long>>

  fun isLeagueCollapsed(leagueId: Long): Boolean
}
