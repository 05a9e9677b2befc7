/*
 * Observes the favorite markets for the sport of one live match, looked up by its id. Each
 * match-list emission is reduced to that match's sport code. Repeated codes are filtered out, so
 * the favorites flow is only re-subscribed when the code really changes.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.operation.GetObservableFavoriteMarketsOperation
import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * The opt-in is required because transformLatest is marked experimental.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ObserveFavoriteMarketsByMatchIdUseCase(
    private val getObservableRelevantLiveMatchesOperation: GetObservableRelevantLiveMatchesOperation,
    private val getObservableFavoriteMarketsOperation: GetObservableFavoriteMarketsOperation,
) : FlowUseCase<Long, List<String>>() {

    override fun build(args: Long): Flow<List<String>> =
        getObservableRelevantLiveMatchesOperation.getMatches()
            .map { list ->
                list.firstOrNull { it.id == args }?.sport?.code
            }.distinctUntilChanged()
            .transformLatest {
                // A null code covers two cases: the id is not in the list, or the match has no
                // sport. An empty code is handled the same way.
                if (it.isNullOrEmpty()) {
                    // Emits one empty list. The outer flow stays active and waits for a later
                    // code.
                    emitAll(flowOf(emptyList()))
                } else {
                    // Forwards favorites until a different code arrives, then transformLatest
                    // cancels this collection and starts the new one.
                    emitAll(
                        getObservableFavoriteMarketsOperation
                            .getObservableFavoriteMarkets(it),
                    )
                }
            }
}
