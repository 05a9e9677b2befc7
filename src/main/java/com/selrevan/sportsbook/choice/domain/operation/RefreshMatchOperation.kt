/*
 * Declares a suspending operation that refreshes one match by id, using a language string.
 */
package com.selrevan.sportsbook.choice.domain.operation

interface RefreshMatchOperation {
    suspend fun refreshMatch(matchId: Long, lang: String)
}
