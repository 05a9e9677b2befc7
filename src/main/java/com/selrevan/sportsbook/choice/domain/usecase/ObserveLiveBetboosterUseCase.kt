/*
 * Turns the stream of relevant live matches into betbooster insight lists for one match id. Each
 * emission is searched for that match and converted to insight arguments, and arguments equal to
 * the previous ones are dropped. A missing match yields an empty list. Insights are fetched only
 * when betbooster is enabled for the match's sport code.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.BetboosterInsight
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class ObserveLiveBetboosterUseCase internal constructor(
    private val getObservableRelevantLiveMatchesOperation: GetObservableRelevantLiveMatchesOperation,
    private val getBetboosterInsightsUseCase: GetBetboosterInsightsUseCase,
    private val isBetboosterEnabledUseCase: IsBetboosterEnabledUseCase
) : FlowUseCase<Long, List<BetboosterInsight>>() {
    /**
     * args is the match id; isLive is always true here.
     */
    override fun build(args: Long): Flow<List<BetboosterInsight>> {
        return getOfferFlow(matchId = args,  isLive = true)
            .map { betboosterArgs ->
                betboosterArgs?.let { checkBetBooster(it) } ?: emptyList()
            }
    }

    private suspend fun checkBetBooster(args: GetBetboosterInsightsArgs) : List<BetboosterInsight> {
        if (!isBetboosterEnabledUseCase.build(args.sportCode)) {
            return emptyList()
        }

        return getBetboosterInsightsUseCase.build(args)
    }

    /**
     * The default instant is taken once per call, so every match lacking dateStart gets the same
     * value, which lets distinctUntilChanged treat repeats as equal.
     */
    private fun getOfferFlow(matchId: Long, isLive: Boolean, defaultDateStart: Instant = Clock.System.now()): Flow<GetBetboosterInsightsArgs?> {
        val matchesFlow = getObservableRelevantLiveMatchesOperation.getMatches()
        return matchesFlow
            .map {
                it.firstOrNull { event ->
                    event.id == matchId
                }?.toArguments(isLive, defaultDateStart)
            }
            .distinctUntilChanged()
    }

    private fun Match.toArguments(isLive: Boolean, defaultDateStart: Instant): GetBetboosterInsightsArgs? {

        // A missing sport or league becomes an empty string, so the enabled check still runs for
        // an unknown sport.
        return GetBetboosterInsightsArgs(
            isLive = isLive,
            home = name.homeTeamName,
            away = name.awayTeamName,
            date = dateStart ?: defaultDateStart,
            sportCode = sport?.code ?: "",
            league = league?.name ?: "",
        )
    }
}
