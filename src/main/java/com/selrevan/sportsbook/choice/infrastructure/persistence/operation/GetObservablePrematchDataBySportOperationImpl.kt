/*
 * Exposes the prematch data for one sport ID as a flow of sequences, returning the store's flow
 * unchanged; filtering by sport and any handling of unknown IDs happen inside PrematchStore.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.operation.GetObservablePrematchDataBySportOperation
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.PrematchStore
import com.selrevan.sportsbook.choice.integration.domain.entity.PrematchData

import kotlin.sequences.Sequence

import kotlinx.coroutines.flow.Flow

class GetObservablePrematchDataBySportOperationImpl(
    private val store: PrematchStore
) : GetObservablePrematchDataBySportOperation {

    override fun getData(sportId: Long): Flow<Sequence<PrematchData>> {
        return store.selectPrematchDataBySportId(sportId)
    }
}
