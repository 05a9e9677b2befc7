/*
 * Looks up prematch matches in PrematchStore by match ID, by a list of IDs, or by oppty ID, each
 * as a direct pass-through; single lookups return nullable results, while the list lookup returns
 * a non-null list.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.operation.GetPrematchMatchOperation
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.PrematchStore
import com.selrevan.sportsbook.choice.integration.domain.entity.Match

class GetPrematchMatchOperationImpl(
    private val store: PrematchStore
) : GetPrematchMatchOperation {

    override fun getMatch(matchId: Long): Match? {
        return store.selectById(matchId)
    }

    override fun getMatches(matchIds: List<Long>): List<Match> {
        return store.selectByIds(matchIds)
    }

    override fun getMatchByOpptyId(opptyId: Long): Match? {
        return store.selectByOpptyId(opptyId)
    }
}
