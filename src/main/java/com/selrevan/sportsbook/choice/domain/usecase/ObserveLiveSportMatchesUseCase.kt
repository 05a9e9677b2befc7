/*
 * Turns the live-match stream into display data for one sport, keeping only matches of the
 * requested sport that can be shown in a list. Chained combine calls join the filtered matches
 * with the pinned-match ids, favourite league ids and links configuration, so a new DataSet is
 * produced whenever any source emits. Nothing is emitted until every source has produced at least
 * one value.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.operation.GetFavouriteLeaguesOperation
import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPinMatchesOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class ObserveLiveSportMatchesUseCase(
    private val getObservableLiveMatchesOperation: GetObservableRelevantLiveMatchesOperation,
    private val getPinMatchesOperation: GetPinMatchesOperation,
    private val configurationProvider: ConfigurationProvider,
    private val favouriteLeaguesOperation: GetFavouriteLeaguesOperation,
) : FlowUseCase<ObserveLiveSportMatchesUseCase.Args, ObserveLiveSportMatchesUseCase.DataSet>() {

    override fun build(args: Args): Flow<DataSet> {
        // The filter is lazy on a Sequence, so both predicates run again each time DataSet.matches
        // is iterated.
        return getObservableLiveMatchesOperation.getMatches()
            .map { matches ->
                matches.filterRelevant(args.sportCode)
            }
            .combine(getFavouritesFlow()) { matches, favourites ->
                matches to favourites
            }
            .combine(getLinksFlow()) { inputData, links ->
                DataSet(
                    matches = inputData.first,
                    pinned = inputData.second.first,
                    favouriteLeagues = inputData.second.second,
                    links = links
                )
            }
    }

    /**
     * Pinned ids become a HashSet before distinctUntilChanged, so [3, 1] arriving after [1, 3] is
     * dropped as equal; favourite leagues get no such check.
     */
    private fun getFavouritesFlow(): Flow<Pair<HashSet<Long>, Set<Long>>> {
        return getPinMatchesOperation.observePinMatches()
            .map { matches ->
                matches.toHashSet()
            }
            .distinctUntilChanged()
            .combine(favouriteLeaguesOperation.observeFavouriteLeagues()) { pinned, favouriteLeagues ->
                pinned to favouriteLeagues
            }
    }

    private fun getLinksFlow(): Flow<LinksConfig> {
        return configurationProvider.configuration
            .mapNotNull {
                // A null configuration or missing linksConfig is skipped rather than emitted, so
                // the combined DataSet waits until a links config exists.
                it?.data?.linksConfig
            }.distinctUntilChanged()
    }

    private fun Sequence<Match>.filterRelevant(sportCode: String): Sequence<Match> {
        return filter {
            // A match with no sport has a null code, which never equals the non-null sportCode, so
            // it is excluded.
            it.sport?.code == sportCode
        }.filter {
            it.canBeDisplayedInList()
        }
    }

    data class Args(
        val sportCode: String
    )

    data class DataSet(
        val matches: Sequence<Match>,
        val pinned: Set<Long>,
        val favouriteLeagues: Set<Long>,
        val links: LinksConfig,
    )
}
