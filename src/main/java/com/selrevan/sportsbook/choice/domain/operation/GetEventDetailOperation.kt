/*
 * Declares one suspending call that returns a non-null Match for a match id.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.entity.Match

interface GetEventDetailOperation {
  suspend fun getEventDetail(matchId: Long): Match
}
