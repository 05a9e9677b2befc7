/*
 * Declares a suspending query for prematch market types by time filter and sport id. Region and
 * league are nullable without defaults, so callers must pass them, even as null.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.domain.entity.MarketType
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter

interface GetMarketFiltersOperation {
  suspend fun getPrematchMarketFilters(
    timeFilter: TimeFilter,
    sportId: Long,
    regionId: Long?,
    leagueId: Long?,
  ): Iterable<MarketType>
}
