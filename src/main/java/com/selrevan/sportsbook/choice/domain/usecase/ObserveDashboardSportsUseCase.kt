/*
 * Recomputes the dashboard's sport list on every emission of the relevant live matches, so it
 * follows each change in that match list.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/*
Returns the distinct sports of the relevant live matches, sorted by their order
 */
class ObserveDashboardSportsUseCase(
    private val getObservableRelevantLiveMatchesOperation: GetObservableRelevantLiveMatchesOperation,
) : FlowUseCase<Unit, List<Sport>>() {

    override fun build(args: Unit): Flow<List<Sport>> =
        getObservableRelevantLiveMatchesOperation.getMatches().map { list ->
            list.mapNotNull {
                // Matches without a sport are dropped.
                it.sport
            }.distinctBy {
                // Keeps the first sport object seen for each code; matches with codes A, B, A give
                // two sports, and the A is taken from the first match.
                it.code
            }.sortedBy {
                // sortedBy is stable, so sports with equal order stay in the order they first
                // appeared.
                it.order
            }.toList()
        }
}
