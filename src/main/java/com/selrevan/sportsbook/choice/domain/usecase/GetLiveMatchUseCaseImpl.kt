/*
 * Looks up one live match by id in the first value emitted by the relevant-live-matches flow.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.useCase.GetLiveMatchUseCase
import kotlinx.coroutines.flow.firstOrNull

internal class GetLiveMatchUseCaseImpl(
    private val getObservableRelevantLiveMatchesOperation: GetObservableRelevantLiveMatchesOperation
) : GetLiveMatchUseCase() {

    override suspend fun build(args: Long): Match? {
        // Only the first emission is read; if the flow completes without emitting, an empty
        // sequence stands in, so the lookup below returns null.
        val allLiveMatches = getObservableRelevantLiveMatchesOperation.getMatches().firstOrNull() ?: emptySequence()
        // The first match whose id equals args wins; any later duplicates are ignored.
        return allLiveMatches.firstOrNull { it.id == args }
    }
}
