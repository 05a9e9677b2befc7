/*
 * Streams the listable live matches from the live offer cache: each throttled emission is
 * converted to domain matches, narrowed by the two lazy Sequence filters in filterRelevant, then
 * passed through distinctUntilChanged.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.ext.throttleLatest
import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import com.selrevan.sportsbook.choice.domain.util.Constants
import com.selrevan.sportsbook.choice.infrastructure.api.mapping.toDomainMatch
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponseComplete
import com.selrevan.sportsbook.choice.infrastructure.cache.LiveOfferCache
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class GetObservableRelevantLiveMatchesOperationImpl(
    private val cache: LiveOfferCache<MatchResponseComplete, *>,
) : GetObservableRelevantLiveMatchesOperation {

    override fun getMatches(throttleTimeMS: Long?): Flow<Sequence<Match>> {
        return cache
            .observableValues
            .throttleLatest(throttleTimeMS ?: 0L)
            .map {
                // Without a now argument, Clock.System.now() is read once per emission when map
                // runs, and that instant stays fixed while the lazy filters run later during
                // iteration.
                it.toDomainMatch().filterRelevant()
            }
            .distinctUntilChanged()
    }

    // Keeps matches that can be listed and are active around the given moment.
    internal fun Sequence<Match>.filterRelevant(
        now: Instant = Clock.System.now(),
    ): Sequence<Match> {
        // canBeDisplayedInList runs first, so isActive is evaluated only for matches that pass it.
        return filter { it.canBeDisplayedInList() }
            .filter {
                // matchStartThreshold fills both of the first two arguments and matchEndThreshold
                // both of the next two, with now last.
                it.isActive(
                    Constants.LiveOffer.matchStartThreshold,
                    Constants.LiveOffer.matchStartThreshold,
                    Constants.LiveOffer.matchEndThreshold,
                    Constants.LiveOffer.matchEndThreshold,
                    now,
                )
            }
    }
}
