/*
 * Wraps the market-filter operation as a use case: build passes the time, sport, region and league
 * filters from the args to the prematch lookup and returns its result as a Sequence of MarketType.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.entity.MarketType
import com.selrevan.sportsbook.choice.domain.operation.GetMarketFiltersOperation

class GetPrematchMarketFiltersUseCase(
    private val getMarketFiltersOperation: GetMarketFiltersOperation
) : UseCase<GetPrematchMarketFiltersArgs, Sequence<MarketType>>() {
    /**
     * Arguments are passed by name, so their order here need not follow the operation's parameter
     * order.
     */
    override suspend fun build(args: GetPrematchMarketFiltersArgs): Sequence<MarketType> =
        getMarketFiltersOperation.getPrematchMarketFilters(
            timeFilter = args.timeFilter,
            sportId = args.sportId,
            regionId = args.regionId,
            leagueId = args.leagueId,
        ).asSequence()
}
