/*
 * Fetches the recommendation list without a client id. It uses the same operation type as the
 * client-specific use case and returns that operation's Pair of a String and recommendations
 * unchanged.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.GetRecommendationListOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.Recommendation

class GetRecommendationListUseCase(
    private val getRecommendationListOperation: GetRecommendationListOperation
) : UseCase<Unit, Pair<String, List<Recommendation>>>() {
    override suspend fun build(args: Unit) =
        getRecommendationListOperation.getRecommendationList()
}
