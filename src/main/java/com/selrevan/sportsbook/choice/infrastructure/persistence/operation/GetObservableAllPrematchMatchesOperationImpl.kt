/*
 * Exposes every prematch match as a flow by returning the store's selectAll() flow unchanged, so
 * emission timing and contents depend wholly on PrematchStore.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.operation.GetObservableAllPrematchMatchesOperation
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.PrematchStore
import com.selrevan.sportsbook.choice.integration.domain.entity.Match

import kotlin.sequences.Sequence

import kotlinx.coroutines.flow.Flow

class GetObservableAllPrematchMatchesOperationImpl(
    private val store: PrematchStore
) : GetObservableAllPrematchMatchesOperation {

    override fun getData(): Flow<Sequence<Match>> {
        return store.selectAll()
    }
}
