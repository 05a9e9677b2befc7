/*
 * Streams live odds for a league by unpacking the args into group ids and league id, then
 * delegating to the live odds operation and returning its flow as is.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.entity.BetGamesObservableLiveOddsData
import com.selrevan.sportsbook.choice.domain.operation.ObservableLiveOddsOperation
import kotlinx.coroutines.flow.Flow

class ObserveLiveBetGamesOddsUseCase(
    private val getObservableLiveOddsOperation: ObservableLiveOddsOperation
) : FlowUseCase<ObserveLiveBetGamesOddsUseCaseArgs, BetGamesObservableLiveOddsData>() {

    /**
     * Group ids are passed first, then the league id.
     */
    override fun build(args: ObserveLiveBetGamesOddsUseCaseArgs): Flow<BetGamesObservableLiveOddsData> =
        getObservableLiveOddsOperation.observeOdds(args.groupIds, args.leagueId)
}
