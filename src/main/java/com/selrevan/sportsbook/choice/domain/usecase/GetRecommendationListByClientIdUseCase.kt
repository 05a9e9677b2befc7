/*
 * Fetches recommendations for one client by passing the id from the args to the recommendation
 * operation. The result type of build is inferred from that call and must match the declared Pair
 * of a String and a Recommendation list.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.GetRecommendationListOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.Recommendation

class GetRecommendationListByClientIdUseCase(
    private val getRecommendationListOperation: GetRecommendationListOperation
) : UseCase<GetRecommendationListByClientIdArgs, Pair<String, List<Recommendation>>>() {
    override suspend fun build(args: GetRecommendationListByClientIdArgs) =
        getRecommendationListOperation.getRecommendationListByClientId(args.clientId)
}
