/*
 * Declares search-history access: a one-shot list of all queries, insert and delete by query
 * string, and an observable list.
 */
package com.selrevan.sportsbook.choice.domain.operation

import kotlinx.coroutines.flow.Flow

interface SearchHistoryItemOperation {
    fun selectAll(): List<String>
    fun insert(searchQuery: String)
    fun delete(searchQuery: String)
    fun observe(): Flow<List<String>>
}
