/*
 * Fetches prematch market filters for a sport, an optional region and league, and a time window.
 * Response entries that share a name are merged into one MarketType, and the result is ordered by
 * the merged order value.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.domain.entity.MarketType
import com.selrevan.sportsbook.choice.domain.operation.GetMarketFiltersOperation
import com.selrevan.sportsbook.choice.domain.util.toArgs
import com.selrevan.sportsbook.choice.infrastructure.api.config.prematch.PrematchApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetMarketFiltersRequest
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter

class GetMarketFiltersOperationImpl(
    private val apiManager: ApiManager,
    private val config: PrematchApiConfig
) : GetMarketFiltersOperation {

    override suspend fun getPrematchMarketFilters(
        timeFilter: TimeFilter,
        sportId: Long,
        regionId: Long?,
        leagueId: Long?
    ): Iterable<MarketType> {
        // The time filter becomes from/to bounds passed straight into the request; a null region
        // or league is also forwarded as null.
        val timeFilterArgs = timeFilter.toArgs()

        val request = GetMarketFiltersRequest(
            sportId = sportId,
            regionId = regionId,
            leagueId = leagueId,
            from = timeFilterArgs.from,
            to = timeFilterArgs.to
        )

        // Merging by name sums the counts, keeps the smallest order and collects every id. For
        // example, A(count 2, order 5, id 1), A(count 3, order 3, id 7) and B(count 1, order 4, id
        // 2) become A(count 5, order 3, ids [1, 7]) and B(count 1, order 4, ids [2]), which sort
        // to A, then B. Every group has at least one entry, so minOf always has a value.
        return apiManager
            .executeRequest(
                request = request,
                apiConfig = config
            )
            .groupBy { it.name }
            .let { response ->
                response.map { entry ->
                    MarketType(
                        count = entry.value.sumOf { it.count },
                        name = entry.key,
                        order = entry.value.minOf { it.order },
                        marketIds = entry.value.map { it.id }
                    )
                }
            }
            .sortedBy { it.order }
    }
}
