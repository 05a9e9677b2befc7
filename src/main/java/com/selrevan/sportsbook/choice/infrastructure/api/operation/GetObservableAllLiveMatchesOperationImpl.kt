package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.ext.throttleLatest
import com.selrevan.sportsbook.choice.domain.operation.GetObservableAllLiveMatchesOperation
import com.selrevan.sportsbook.choice.infrastructure.api.mapping.toDomainMatch
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponseComplete
import com.selrevan.sportsbook.choice.infrastructure.cache.LiveOfferCache
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetObservableAllLiveMatchesOperationImpl(
    private val cache: LiveOfferCache<MatchResponseComplete, *>,
) : GetObservableAllLiveMatchesOperation {

    override fun getMatches(throttleTimeMS: Long?): Flow<Sequence<Match>> {
        // A null throttleTimeMS becomes 0L, so callers that give no time still go through
        // throttleLatest, with a zero interval.
        return cache
            .observableValues
            .throttleLatest(throttleTimeMS ?: 0L)
            .map { it.toDomainMatch() }
    }
}
