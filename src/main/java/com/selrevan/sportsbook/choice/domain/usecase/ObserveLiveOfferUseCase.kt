/*
 * Keeps the live offer cache current by collecting socket cache updates alongside a ticker that
 * rehydrates the cache every fullRefreshInterval. Nothing is returned, and all the work happens as
 * side effects while the flows are collected. The caller's coroutine stays suspended for as long
 * as this runs.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.acquisition.client.integration.domain.usecase.ObserveTickerUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.TickerArgs
import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.GetLiveSocketUpdateOperation
import com.selrevan.sportsbook.choice.domain.operation.RehydrateLiveCacheOperation
import com.selrevan.sportsbook.choice.domain.util.Constants
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach

class ObserveLiveOfferUseCase(
    private val socketObservation: GetLiveSocketUpdateOperation,
    private val rehydrateOperation: RehydrateLiveCacheOperation,
    private val tickerUseCase: ObserveTickerUseCase
) : UseCase<Unit, Unit>() {

    override suspend fun build(args: Unit) {
        // combine collects both flows at once, so socket updates and periodic resyncs run
        // concurrently. The paired values are thrown away, and build returns only when the
        // upstreams finish or the coroutine is cancelled.
        combine(
            socketObservation.cacheUpdates(),
            prepareFullResyncFlow(Constants.LiveOffer.fullRefreshInterval)
        ) { type, unit -> type to unit }
            .collect { }
    }

    // Ticks every period and rehydrates the live cache on each tick
    private fun prepareFullResyncFlow(period: Duration): Flow<Unit> {
        return tickerUseCase.build(
            TickerArgs(
                period,
                Duration.ZERO,
                true,
                false
            )
        )
            .onEach {
                // Because this runs in onEach, each rehydration finishes before the tick reaches
                // combine.
                rehydrateOperation.rehydrateCache()
            }
    }
}
