/*
 * Unpins a match by passing its id to the pinned-match queries' deleteMatch. The class keeps no
 * state of its own.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.sportsbook.choice.domain.operation.RemovePinMatchOperation
import com.selrevan.sportsbook.choice.domain.persistance.IPinnedMatchDomainQueries

internal class RemovePinMatchOperationImpl(
    private val queries: IPinnedMatchDomainQueries
) : RemovePinMatchOperation {

    override suspend fun removePinMatch(matchId: Long) {
        queries.deleteMatch(matchId)
    }
}
