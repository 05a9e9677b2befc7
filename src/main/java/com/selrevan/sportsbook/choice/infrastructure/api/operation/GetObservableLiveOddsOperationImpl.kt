package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.ext.throttleLatest
import com.selrevan.sportsbook.choice.domain.operation.GetObservableLiveOddsOperation
import com.selrevan.sportsbook.choice.infrastructure.api.mapping.toDomainOdd
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponseComplete
import com.selrevan.sportsbook.choice.infrastructure.cache.LiveOfferCache
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetObservableLiveOddsOperationImpl(
    private val cache: LiveOfferCache<MatchResponseComplete, *>,
) : GetObservableLiveOddsOperation {

    override fun getOdds(throttleTimeMS: Long?): Flow<List<Odd>> {
        // The map keys are dropped and each emission yields a new List, while a null
        // throttleTimeMS is passed on as 0L.
        return cache
            .observableValues
            .throttleLatest(throttleTimeMS ?: 0L)
            .map { match -> match.oddsResponses.values.map { it.toDomainOdd() } }
    }
}
