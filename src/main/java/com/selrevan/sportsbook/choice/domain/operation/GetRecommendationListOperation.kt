/*
 * Declares suspending recommendation fetches, with or without a client id. Each returns a String
 * paired with a list of Recommendation.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.entity.Recommendation

interface GetRecommendationListOperation {
  suspend fun getRecommendationList(): Pair<String, List<Recommendation>>

  suspend fun getRecommendationListByClientId(clientId: String): Pair<String, List<Recommendation>>
}
