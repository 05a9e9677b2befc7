/*
 * Keeps the client info cache in step with bonus serie updates and calls args with a message and
 * button label when a day is passed or the whole serie is finished. It waits for each
 * non-incomplete client info value and then collects the bonus serie flow inside that value's
 * handler, so the next client info value is handled only after that flow completes. lastState is
 * shared across these nested collections and is cleared only when build starts.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.domain.operation.ObserveBonusSerieOperation
import com.selrevan.acquisition.client.integration.domain.entity.BonusSerieInfo
import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import com.selrevan.acquisition.client.integration.domain.usecase.FetchBonusSerieUseCase
import com.selrevan.core.domain.services.ConfigurationProvider

class FetchBonusSerieUseCaseImpl(
    private val observeBonusSerieOperation: ObserveBonusSerieOperation,
    private val clientInfoCache: ClientInfoCache,
    private val configurationProvider: ConfigurationProvider,
) : FetchBonusSerieUseCase() {

    private val serieFinishText = "Udało Ci się, ostatni dzień BonuSerii zaliczony!"
    private val dayFinishText = "Dzień BonuSerii zaliczony!"
    private val buttonText = "Sprawdź"

    private var lastState: BonusSerieInfo? = null

    override suspend fun build(args: (String, String) -> Unit) {
        // Stops at once unless the flag is exactly true, so a missing config section or a null
        // flag also disables the feature.
        if (configurationProvider.getCurrent().remoteConfigData?.allowedBonusSerie != true) return
        // Clearing here makes the first bonus value of each build run only prime the state.
        lastState = null
        clientInfoCache.clientInfo.collect { info ->
            if (info?.status == ClientInfo.Status.INCOMPLETE) return@collect
            observeBonusSerieOperation.observeBonusSerie().collect {
                clientInfoCache.updateBonusSerie(it)
                // The first state after (re)subscribing only primes lastState, no notification
                if (lastState == null) Unit
                else when {
                    it.isFinished() -> {
                        // Notifies only on the change from not finished to finished, so a repeated
                        // finished value stays silent.
                        if (lastState?.isFinished() != true) args(serieFinishText, buttonText)
                    }

                    // A passed value that equals the previous one is skipped, while a passed value
                    // that differs from it notifies again.
                    it.passed -> if (lastState != it) args(dayFinishText, buttonText)

                    else -> Unit
                }
                // Set after every value, including the first, so each check compares against the
                // value just before it.
                lastState = it
            }
        }
    }
}
