/*
 * Follows one match through the stream of relevant live matches. It emits the match each time the
 * stream emits, or null when that emission does not contain it.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveMatchUseCase(private val getObservableRelevantLiveMatchesOperation: GetObservableRelevantLiveMatchesOperation) :
    FlowUseCase<ObserveMatchArgs, Match?>() {

    override fun build(args: ObserveMatchArgs): Flow<Match?> {
        return getObservableRelevantLiveMatchesOperation.getMatches()
            .map {
                // firstOrNull takes the first match if the id appears twice. The null result lets
                // collectors see the match drop out.
                it.firstOrNull { match -> match.id == args.matchId }
            }
    }
}
