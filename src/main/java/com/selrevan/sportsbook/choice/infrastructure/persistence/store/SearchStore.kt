/*
 * Contract for search history: a live list of stored query strings, a one-off snapshot, and insert
 * and delete by text.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.store

import kotlinx.coroutines.flow.Flow

interface SearchStore {
    fun observe(): Flow<List<String>>
    fun selectAll(): List<String>
    fun delete(searchQuery: String)
    fun insert(searchItem: String)
}
