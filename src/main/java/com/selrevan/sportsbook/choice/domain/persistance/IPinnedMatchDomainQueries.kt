/*
 * Declares pinned-match queries in which lookups, the full list, add and delete are suspending,
 * while observePinMatches returns a Flow without suspending.
 */
package com.selrevan.sportsbook.choice.domain.persistance

import kotlinx.coroutines.flow.Flow

interface IPinnedMatchDomainQueries {
    suspend fun selectPinMatch(matchId: Long): Long?
    suspend fun selectPinMatches(): List<Long>
    suspend fun addMatch(matchId: Long)
    suspend fun deleteMatch(id: Long)
    fun observePinMatches(): Flow<List<Long>>

}
