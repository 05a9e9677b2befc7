/*
 * Hands a sport code straight to the favorite markets operation and returns its flow unchanged.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.operation.GetObservableFavoriteMarketsOperation
import kotlinx.coroutines.flow.Flow

class ObserveFavoriteMarketsUseCase(
    private val getObservableFavoriteMarketsOperation: GetObservableFavoriteMarketsOperation
) : FlowUseCase<String, List<String>>() {

    /**
     * Unlike the match-id variant, a null or empty code is not turned into an empty list here.
     */
    override fun build(args: String): Flow<List<String>> =
        getObservableFavoriteMarketsOperation.getObservableFavoriteMarkets(args)

}
