/*
 * Checks whether a match is pinned using the persisted pinned-match queries rather than the API.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.sportsbook.choice.domain.operation.IsMatchPinnedOperation
import com.selrevan.sportsbook.choice.domain.persistance.IPinnedMatchDomainQueries

class IsMatchPinnedOperationImpl(
    private val queries: IPinnedMatchDomainQueries
) : IsMatchPinnedOperation {
    /**
     * Any returned row means pinned; null means not.
     */
    override suspend fun isMatchPinedOperation(matchId: Long): Boolean = queries.selectPinMatch(matchId) != null
}
