/*
 * Runs a repeating prematch offer sync. A ticker flow built from the full refresh interval calls
 * the sync use case on each tick. The suspending build collects that flow, so it keeps running for
 * as long as the ticker keeps emitting.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.acquisition.client.integration.domain.usecase.ObserveTickerUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.TickerArgs
import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.util.Constants
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class ObservePrematchOfferUseCase(
    private val syncMatchListUseCase: SyncPrematchOfferUseCase,
    private val tickerUseCase: ObserveTickerUseCase,
) : UseCase<Unit, Unit>() {

    override suspend fun build(args: Unit) {
        val fullRefreshResyncFlow: Flow<Unit> = prepareFullResyncFlow(Constants.PrematchOffer.fullRefreshInterval)

        // The terminal collect is what starts the ticker; flows are cold, so without it the onEach
        // sync would never run.
        fullRefreshResyncFlow.collect()
    }

    private fun prepareFullResyncFlow(period: Duration): Flow<Unit> {
        // The sync runs inside onEach, so each tick waits for the previous sync to finish, and an
        // exception from the sync ends the collection.
        return tickerUseCase.build(TickerArgs(period, Duration.ZERO, true, false))
            .onEach { syncMatchListUseCase.build(Unit) }
    }

}
