/*
 * Builds the odds-filter list for one league id. It takes the first configured BetGames API whose
 * idLeague matches and maps that API's bundles, sorted by order, to name and oddIds items.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.services.ConfigurationProvider

class GetBetGamesFiltersUseCase(
    private val configurationProvider: ConfigurationProvider
) : UseCase<Long, List<BetGamesOddsFilterItem>>() {

    override suspend fun build(args: Long): List<BetGamesOddsFilterItem> {
        val betGamesApis = configurationProvider.getCurrent().data.betGamesConfig.betGamesApis

        val api = betGamesApis.firstOrNull { it.idLeague == args }

        // A league with no matching API, or an API whose bundles are null, yields an empty list.
        return api?.bundles?.sortedBy { it.order }
            ?.map { BetGamesOddsFilterItem(it.name, it.oddIds) } ?: emptyList()
    }
}
