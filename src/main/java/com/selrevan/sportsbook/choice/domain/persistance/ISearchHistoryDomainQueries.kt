/*
 * Declares search-history storage: a one-shot list of all items, add, delete by query, and an
 * observable list.
 */
package com.selrevan.sportsbook.choice.domain.persistance

import kotlinx.coroutines.flow.Flow

interface ISearchHistoryDomainQueries {
    fun selectAll(): List<String>
    fun addSearchItem(searchItem: String)
    fun deleteSearchItem(searchQuery: String)
    fun observeSearchHistory(): Flow<List<String>>

}
