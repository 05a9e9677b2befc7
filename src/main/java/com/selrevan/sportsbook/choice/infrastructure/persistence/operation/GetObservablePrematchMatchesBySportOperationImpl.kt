/*
 * Streams the prematch matches of one sport ID by passing PrematchStore.selectBySportId through
 * unchanged; the all-sports counterpart uses selectAll on the same store, so both read from one
 * source of match data.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.operation.GetObservablePrematchMatchesBySportOperation
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.PrematchStore
import com.selrevan.sportsbook.choice.integration.domain.entity.Match

import kotlin.sequences.Sequence

import kotlinx.coroutines.flow.Flow

class GetObservablePrematchMatchesBySportOperationImpl(
    private val store: PrematchStore
) : GetObservablePrematchMatchesBySportOperation {

    override fun getData(sportId: Long): Flow<Sequence<Match>> {
        return store.selectBySportId(sportId)
    }
}
