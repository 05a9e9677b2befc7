/*
 * Keeps search history by delegating each call to SearchStore: observe streams the stored queries,
 * selectAll reads them once, and insert and delete each take one query string, with no
 * deduplication here.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.operation

import com.selrevan.sportsbook.choice.domain.operation.SearchHistoryItemOperation
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.SearchStore

import kotlinx.coroutines.flow.Flow

class SearchHistoryItemOperationImpl(private val store: SearchStore) : SearchHistoryItemOperation {

    override fun observe(): Flow<List<String>> = store.observe()

    override fun selectAll(): List<String> = store.selectAll()

    override fun insert(searchQuery: String) = store.insert(searchQuery)

    override fun delete(searchQuery: String) = store.delete(searchQuery)
}
