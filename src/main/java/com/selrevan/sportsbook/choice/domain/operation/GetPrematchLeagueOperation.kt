/*
 * Looks up a league by id, either as a Flow or synchronously; both forms can yield null.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.entity.League
import kotlinx.coroutines.flow.Flow

interface GetPrematchLeagueOperation {
  fun getObservableLeague(leagueId: Long): Flow<League?>

  fun getLeague(leagueId: Long): League?
}
