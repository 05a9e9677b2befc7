/*
 * Backs SearchStore with ISearchHistoryDomainQueries, mapping each method one to one onto a query;
 * observe gives a flow for live updates while selectAll reads the current list once.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.store

import com.selrevan.sportsbook.choice.domain.persistance.ISearchHistoryDomainQueries

import kotlinx.coroutines.flow.Flow

class SearchStoreImpl(
    private val searchHistoryDomainQueries: ISearchHistoryDomainQueries
) : SearchStore {

    override fun observe(): Flow<List<String>> = searchHistoryDomainQueries.observeSearchHistory()

    override fun selectAll(): List<String> = searchHistoryDomainQueries.selectAll()

    override fun delete(searchQuery: String) {
        searchHistoryDomainQueries.deleteSearchItem(searchQuery)
    }

    override fun insert(searchItem: String) {
        searchHistoryDomainQueries.addSearchItem(searchItem)
    }
}
