/*
 * Declares a Flow of BetGamesObservableLiveOddsData for a list of group ids within one league id.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.domain.entity.BetGamesObservableLiveOddsData
import kotlinx.coroutines.flow.Flow

interface ObservableLiveOddsOperation {
  fun observeOdds(
    groupIds: List<Long>,
    leagueId: Long,
  ): Flow<BetGamesObservableLiveOddsData>
}
