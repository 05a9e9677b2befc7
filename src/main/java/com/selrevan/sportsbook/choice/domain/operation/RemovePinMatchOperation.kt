/*
 * Declares a suspending operation that removes a pinned match by its id.
 */
package com.selrevan.sportsbook.choice.domain.operation

interface RemovePinMatchOperation {
    suspend fun removePinMatch(matchId: Long)
}
