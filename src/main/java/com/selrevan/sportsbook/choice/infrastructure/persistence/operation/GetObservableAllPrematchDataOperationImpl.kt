/*
 * Exposes all prematch data as a flow of sequences by passing the store's flow through unchanged;
 * the BySport variant narrows the same store to one sport ID.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.operation.GetObservableAllPrematchDataOperation
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.PrematchStore
import com.selrevan.sportsbook.choice.integration.domain.entity.PrematchData

import kotlin.sequences.Sequence

import kotlinx.coroutines.flow.Flow

class GetObservableAllPrematchDataOperationImpl(
    private val store: PrematchStore
) : GetObservableAllPrematchDataOperation {

    override fun getData(): Flow<Sequence<PrematchData>> {
        return store.selectPrematchDataAll()
    }
}
