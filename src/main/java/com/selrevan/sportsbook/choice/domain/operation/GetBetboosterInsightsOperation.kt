/*
 * Declares a suspending query for BetboosterInsight entries. It is keyed by a live flag, the home
 * and away names, an Instant, a sport code and a league.
 */
package com.selrevan.sportsbook.choice.domain.operation

import com.selrevan.sportsbook.choice.integration.domain.entity.BetboosterInsight
import kotlinx.datetime.Instant

interface GetBetboosterInsightsOperation {
  suspend fun getInsights(
    isLive: Boolean,
    home: String,
    away: String,
    date: Instant,
    sportCode: String,
    league: String,
  ): List<BetboosterInsight>
}
