/*
 * Pins a match by passing its id straight to the pinned-match queries, with no checks or mapping.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.sportsbook.choice.domain.operation.AddPinMatchOperation
import com.selrevan.sportsbook.choice.domain.persistance.IPinnedMatchDomainQueries

class AddPinMatchOperationImpl(
    private val queries: IPinnedMatchDomainQueries,
) : AddPinMatchOperation {

    override suspend fun addPinMatch(matchId: Long) {
        queries.addMatch(matchId)
    }
}
