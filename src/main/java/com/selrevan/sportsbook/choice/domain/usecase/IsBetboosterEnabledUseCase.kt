/*
 * Reports whether the bet booster is shown for the given string: both the client's
 * allowedBetBoosterPreMatch flag and the sport config check must pass on the current
 * configuration.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.services.ConfigurationProvider

class IsBetboosterEnabledUseCase(private val configurationProvider: ConfigurationProvider) : UseCase<String, Boolean>() {

    override suspend fun build(args: String): Boolean {
        val configuration = configurationProvider.getCurrent()
        return if (configuration.client.allowedBetBoosterPreMatch && configuration.data.sportConfig.isBetboosterShow(args)) {
            true
        } else {
            false
        }
    }
}
