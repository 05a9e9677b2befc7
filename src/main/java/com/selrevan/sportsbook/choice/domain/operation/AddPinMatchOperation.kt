/*
 * Declares one suspending call that pins a single match by its id.
 */
package com.selrevan.sportsbook.choice.domain.operation

interface AddPinMatchOperation {
  suspend fun addPinMatch(matchId: Long)
}
