/*
 * Narrows the stream of all live matches to the ones whose ids were passed in, and filters each
 * emission the operation produces again.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.sportsbook.choice.domain.operation.GetObservableAllLiveMatchesOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.useCase.ObserveLiveMatchesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveLiveMatchesUseCaseImpl(val operation: GetObservableAllLiveMatchesOperation) :
    ObserveLiveMatchesUseCase() {

    override fun build(args: Iterable<Long>): Flow<Sequence<Match>> {
        // The ids go into a hash set once, so every membership check is fast. Duplicate ids
        // collapse, and empty args yield empty sequences.
        val matchIds = args.toHashSet()
        return operation.getMatches()
            .map { matches ->
                matches.filter { it.id in matchIds }
            }
    }
}
