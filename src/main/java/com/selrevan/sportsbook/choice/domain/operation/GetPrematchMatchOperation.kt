/*
 * Declares synchronous match lookups: a list for several ids, and nullable single lookups by match
 * id or by opptyId.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.entity.Match

interface GetPrematchMatchOperation {
  fun getMatches(matchIds: List<Long>): List<Match>

  fun getMatch(matchId: Long): Match?

  fun getMatchByOpptyId(opptyId: Long): Match?
}
