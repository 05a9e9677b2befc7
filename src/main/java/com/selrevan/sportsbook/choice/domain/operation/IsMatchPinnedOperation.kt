/*
 * Declares one suspending check of whether a match id is pinned.
 */
package com.selrevan.sportsbook.choice.domain.operation

interface IsMatchPinnedOperation {
  suspend fun isMatchPinedOperation(matchId: Long): Boolean
}
