/*
 * Declares one suspending call returning the popular offer as a list of matches.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.entity.Match

interface GetListPopularOfferOperation {
  suspend fun getListPopularOffer(): List<Match>
}
