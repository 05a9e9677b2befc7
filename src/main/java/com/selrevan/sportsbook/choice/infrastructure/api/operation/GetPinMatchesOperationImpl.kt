/*
 * Exposes pinned match ids from the pinned-match queries, both once and as a flow, and derives
 * from them a count of pinned matches that are live. On each emission of pinned ids, only the
 * first list from the relevant live matches flow is read, so the count updates when pins change,
 * not when live matches change.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPinMatchesOperation
import com.selrevan.sportsbook.choice.domain.persistance.IPinnedMatchDomainQueries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * For example, pinned ids [1, 2] with live match ids 2 and 3 gives 1, while no overlap or no live
 * emission at all gives null.
 */
class GetPinMatchesOperationImpl(
    private val observableRelevantLiveMatchesOperation: GetObservableRelevantLiveMatchesOperation,
    private val queries: IPinnedMatchDomainQueries,
) : GetPinMatchesOperation {
    /**
     * A null result from the queries becomes an empty list, so callers never receive null here.
     */
    override suspend fun getPinMatches() = queries.selectPinMatches() ?: emptyList()

    override fun observePinMatches(): Flow<List<Long>> = queries.observePinMatches()

    // Number of pinned matches that are currently relevant live matches, or null when there are none
    override fun observeNumberPinnedMatches(): Flow<Int?> = queries.observePinMatches()
        .map { pinnedMatchIds ->
            observableRelevantLiveMatchesOperation
                .getMatches()
                .firstOrNull()
                ?.count { match -> pinnedMatchIds.any { matchId -> matchId == match.id } }
                .let { count -> count.takeIf { it != 0 } }
        }
}
