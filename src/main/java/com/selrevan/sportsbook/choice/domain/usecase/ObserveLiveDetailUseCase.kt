/*
 * Streams the detail data for one live match by merging three upstream flows: that match's entry
 * in the relevant live matches, whether its id is in the pinned set, and the links config with the
 * tracker flag from configuration. combine waits until every source has emitted once, then
 * re-emits whenever any source changes. Each source is deduplicated, so unchanged values never
 * cause a new emission.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPinMatchesOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class ObserveLiveDetailUseCase(
    private val configurationProvider: ConfigurationProvider,
    private val getObservableRelevantLiveMatchesOperation: GetObservableRelevantLiveMatchesOperation,
    private val getPinMatchesOperation: GetPinMatchesOperation,
) : FlowUseCase<Long, ObserveLiveDetailUseCase.MatchData>() {

    data class MatchData(
        val match: Match?,
        val links: LinksConfig,
        val isPinned: Boolean,
        val showHgblTracker: Boolean,
    )

    override fun build(args: Long): Flow<MatchData> {
        /**
         * No MatchData is emitted until a non-null configuration arrives, because getConfigFlow
         * drops null configurations.
         */
        return getOfferFlow(args)
            .combine(getMatchPinStatusFlow(args)) { match, isPinned -> match to isPinned }
            .combine(getConfigFlow()) { matchPin, linksTracker ->
                MatchData(
                    match = matchPin.first,
                    isPinned = matchPin.second,
                    links = linksTracker.first,
                    showHgblTracker = linksTracker.second,
                )
            }
    }

    private fun getConfigFlow(): Flow<Pair<LinksConfig, Boolean>> =
        configurationProvider.configuration.mapNotNull { config ->
            config?.let { it.data.linksConfig to it.client.showHgblTracker }
        }.distinctUntilChanged()


    /**
     * This flow emits again only when the pinned state of this id flips between true and false.
     */
    private fun getMatchPinStatusFlow(matchId: Long): Flow<Boolean> {
        return getPinMatchesOperation.observePinMatches()
            .map { matchId in it }
            .distinctUntilChanged()
    }

    /**
     * This yields null when no live match has this id, for example after the match leaves the
     * list, and MatchData is still emitted with match = null.
     */
    private fun getOfferFlow(offerId: Long): Flow<Match?> {
        return getObservableRelevantLiveMatchesOperation
            .getMatches()
            .map { matches -> matches.firstOrNull { it.id == offerId } }
            .distinctUntilChanged()
    }
}
