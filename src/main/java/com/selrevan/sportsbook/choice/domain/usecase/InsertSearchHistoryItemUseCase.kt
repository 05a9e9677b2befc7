/*
 * Stores a trimmed search term through the history operation on the IO dispatcher, then prunes the
 * stored list down to MAX_ITEMS_SIZE entries by deleting from its front.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.SearchHistoryItemOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Use case to save search history
 */
class InsertSearchHistoryItemUseCase(
    private val searchHistoryOperation: SearchHistoryItemOperation
) : UseCase<String, Unit>() {

    override suspend fun build(args: String) {
        withContext(Dispatchers.IO) {
            val searchItem = args.trim()
            // Blank or whitespace-only input returns early, so nothing is inserted and nothing is
            // pruned.
            if (searchItem.isEmpty()) {
                return@withContext
            }

            searchHistoryOperation.insert(searchItem)

            val searchHistoryItems = searchHistoryOperation.selectAll()
            val itemsSize = searchHistoryItems.size
            // Seven stored items give 7 - 5 = 2 deletions of the first entries, while three items
            // clamp -2 to 0 and delete nothing.
            searchHistoryItems
                .take((itemsSize - MAX_ITEMS_SIZE).coerceAtLeast(0))
                .forEach { searchHistoryOperation.delete(it) }
        }
    }

    companion object {
        const val MAX_ITEMS_SIZE = 5
    }
}
