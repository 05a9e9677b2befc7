/*
 * Adapts searchHistoryQueries to ISearchHistoryDomainQueries, with each history entry being its
 * query string. observeSearchHistory wraps selectAll in a Flow that re-emits the list after table
 * changes. selectAll runs the same query once and returns the strings.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence

import com.selrevan.sportsbook.choice.domain.persistance.ISearchHistoryDomainQueries
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.flow.Flow

public class SearchHistoryDomainQueries(
  private val database: SportsbookChoiceDatabase
) : ChoiceDatabaseTransacter(database), ISearchHistoryDomainQueries {


    public override fun observeSearchHistory(): Flow<List<String>> =
        database.searchHistoryQueries.selectAll().asFlow().mapToList()

  public override fun selectAll(): List<String> =
    database.searchHistoryQueries.selectAll().executeAsList()

    public override fun addSearchItem(searchItem: String) {
        database.searchHistoryQueries.insertOrReplace(searchItem)
    }

    /**
     * Deletes by the query text itself, so the caller must pass the exact stored string.
     */
    public override fun deleteSearchItem(searchQuery: String) {
        database.searchHistoryQueries.delete(searchQuery)
    }
}
