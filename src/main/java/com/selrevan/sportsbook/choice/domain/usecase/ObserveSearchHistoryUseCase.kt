/*
 * Exposes the stored search history as a flow of string lists, forwarded from the search history
 * operation without reordering, deduplication or trimming.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.operation.SearchHistoryItemOperation
import kotlinx.coroutines.flow.Flow

class ObserveSearchHistoryUseCase(
    private val searchHistoryOperation: SearchHistoryItemOperation,
) : FlowUseCase<Unit, List<String>>() {

    override fun build(args: Unit): Flow<List<String>> {
        return searchHistoryOperation.observe()
    }

}
