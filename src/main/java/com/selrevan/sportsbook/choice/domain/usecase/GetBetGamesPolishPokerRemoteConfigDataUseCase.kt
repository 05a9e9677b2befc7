/*
 * Reads the BetGames Polish poker data from the current configuration's remote config section,
 * returning null when that section is missing.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.core.domain.services.firebase.model.RemoteConfigBetGamesPolishPokerData

class GetBetGamesPolishPokerRemoteConfigDataUseCase(
    private val configurationProvider: ConfigurationProvider,
) : UseCase<Unit, RemoteConfigBetGamesPolishPokerData?>() {

    override suspend fun build(args: Unit): RemoteConfigBetGamesPolishPokerData? {
        val configuration = configurationProvider.getCurrent()
        return configuration.remoteConfigData?.betGamesPolishPokerData
    }
}
