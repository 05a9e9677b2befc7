/*
 * Deletes one search-history entry by passing the string argument straight to
 * SearchHistoryItemOperation.delete. It adds no logic of its own and returns Unit.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.SearchHistoryItemOperation

class DeleteSearchHistoryItemUseCase(
    private val searchHistoryOperation: SearchHistoryItemOperation
) : UseCase<String, Unit>() {
    override suspend fun build(args: String) {
        searchHistoryOperation.delete(args)
    }
}
