/*
 * Emits periodic ticks from ObserveTickerOperation, using the period and initial delay from
 * TickerArgs. When onlyWhenLoggedIn is set, a tick passes only if the user is logged in at that
 * moment; otherwise every tick passes.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.operation.ObserveTickerOperation
import com.selrevan.acquisition.client.infrastructure.store.KmpSessionStore
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveTickerUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.TickerArgs
import com.selrevan.core.domain.network.apimanager.config.TokenStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.isAndroid

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

internal class ObserveTickerUseCaseImpl(
    private val observeTickerOperation: ObserveTickerOperation,
    private val kmpStore: KmpSessionStore,
    val oldTokenStore: TokenStore,
    val platformInfo: PlatformInfo,
) : ObserveTickerUseCase() {

    override fun build(args: TickerArgs): Flow<Unit> =
        if (args.onlyWhenLoggedIn) {
            // The holder is fetched once per build, but its value is read on each tick, so later
            // login changes affect the filter.
            val isLoggedIn = kmpStore.isLoggedIn()
            // Android tracks the session in the KMP store, other platforms still use the old token store
            observeTickerOperation.observeTicks(
                period = args.period,
                initialDelay = args.initialDelay,
            ).filter {
                if (platformInfo.isAndroid) isLoggedIn.value else oldTokenStore.accessToken != null
            }
        } else {
            // initialDelay is passed by position here, unlike the named call above.
            observeTickerOperation.observeTicks(period = args.period, args.initialDelay)
        }
}
