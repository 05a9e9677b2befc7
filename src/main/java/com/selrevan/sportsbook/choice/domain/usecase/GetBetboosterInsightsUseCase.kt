/*
 * Unpacks the argument bundle field by field and passes it to the insights operation, returning
 * its list as is.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.GetBetboosterInsightsOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.BetboosterInsight

class GetBetboosterInsightsUseCase(
    private val getBetboosterInsightsOperation: GetBetboosterInsightsOperation,
) : UseCase<GetBetboosterInsightsArgs, List<BetboosterInsight>>() {

    /**
     * Four of these arguments are Strings, so swapping any of them would still compile; the order
     * must match the operation's parameter list.
     */
    override suspend fun build(args: GetBetboosterInsightsArgs): List<BetboosterInsight> =
        getBetboosterInsightsOperation.getInsights(
            args.isLive,
            args.home,
            args.away,
            args.date,
            args.sportCode,
            args.league,
        )

}
