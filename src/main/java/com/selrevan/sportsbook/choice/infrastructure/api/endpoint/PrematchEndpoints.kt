/*
 * Builds a string query map for prematch lookups by market type, adding each optional filter only
 * when it is non-null.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.endpoint

import kotlinx.datetime.Instant

internal fun getPrematchByMarketTypeParams(
    from: Instant?,
    to: Instant?,
    sportId: Long,
    marketIds: List<Long>,
    regionId: Long?,
    leagueId: Long?
): Map<String, String> = mutableMapOf<String, String>().apply {
    from?.let {
        put("from", "$it")
    }
    to?.let {
        put("to", "$it")
    }
    put("sport_id", "$sportId")
    regionId?.let {
        put("region_id", "$it")
    }
    leagueId?.let {
        put("league_id", "$it")
    }
    // A single id goes under market_id; otherwise each id gets an indexed key. For example, [5, 9]
    // gives market_ids[0]=5 and market_ids[1]=9, and an empty list adds no key.
    if (marketIds.size == 1) put("market_id", "${marketIds[0]}")
    else marketIds.forEachIndexed { index, marketId ->
        put("market_ids[$index]", "$marketId")
    }
}
