/*
 * Turns the prematch data of one sport into a leagues screen model and recomputes it whenever the
 * data, the time filter or the links configuration changes. The build step combines these three
 * flows, so nothing is emitted until each has produced a value. Each computation narrows the data
 * by the time filter and then fills four lists: highlighted leagues, favourite leagues, region
 * blocks for popular regions and region blocks for the remaining regions. Popular blocks are built
 * first because their leagues are then left out of the remaining blocks. The links configuration
 * supplies region icon URLs to every list.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.entity.PopularLeague
import com.selrevan.sportsbook.choice.domain.entity.TimeFilteredDataSet
import com.selrevan.sportsbook.choice.domain.model.prematch.sport.FavouriteLeague
import com.selrevan.sportsbook.choice.domain.model.prematch.sport.LeagueItem
import com.selrevan.sportsbook.choice.domain.model.prematch.sport.RegionBlock
import com.selrevan.sportsbook.choice.domain.model.prematch.sport.SportDataSet
import com.selrevan.sportsbook.choice.domain.operation.GetObservablePrematchDataBySportOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchTimeFilterOperation
import com.selrevan.sportsbook.choice.domain.util.sortRegionBlocksByLocale
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.PrematchData
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

class ObservePrematchSpecificSportDataUseCase(
    private val operation: GetPrematchTimeFilterOperation,
    private val getObservablePrematchDataBySportOperation: GetObservablePrematchDataBySportOperation,
    private val configurationProvider: ConfigurationProvider
) : FlowUseCase<Long, TimeFilteredDataSet<SportDataSet.Leagues>>() {

    override fun build(args: Long): Flow<TimeFilteredDataSet<SportDataSet.Leagues>> {
        // The time filter and links flows are combined first into a Pair, which the lambda
        // destructures. Any new value from any of the three sources rebuilds the whole data set
        // from the latest values of the others.
        return prepareDataFlow(args).combine(
            prepareSecondaryFlows()
        ) { data, (timeFilter, linksConfig) ->
            parseDataState(data, timeFilter, linksConfig)
        }
    }

    private fun prepareDataFlow(sportId: Long): Flow<Sequence<PrematchData>> {
        return getObservablePrematchDataBySportOperation.getData(sportId)
    }

    private fun prepareTimeFilterFlow(): Flow<TimeFilter> {
        return operation.observableTimeFilter
    }

    private fun preparelinksFlow(): Flow<LinksConfig> {
        // Configurations that are null, or that have no data or links config, are dropped. Equal
        // consecutive links configs are not re-emitted, so other configuration changes do not
        // cause a rebuild.
        return configurationProvider.configuration
            .mapNotNull { it?.data?.linksConfig }
            .distinctUntilChanged()
    }

    private fun prepareSecondaryFlows(): Flow<Pair<TimeFilter, LinksConfig>> {
        return prepareTimeFilterFlow().combine(
            preparelinksFlow()
        ) { timeFilter, linksConfig ->
            timeFilter to linksConfig
        }
    }

    private fun parseDataState(
        data: Sequence<PrematchData>,
        timeFilter: TimeFilter,
        linksConfig: LinksConfig
    ): TimeFilteredDataSet<SportDataSet.Leagues> {
        val dataBasedOnFilter = data.applyTimeFilter(timeFilter)
        // Matches are split into a true group and a false group. A group with no matches is absent
        // from the map, and that side then becomes an empty sequence.
        val byPopularity = dataBasedOnFilter.groupBy { it.isRegionPopular() }
        val popularCountriesBlocks = byPopularity[true]?.toRegionBlocks(linksConfig = linksConfig)
            ?: emptySequence()
        // Leagues already listed under popular regions are collected here, so the same league is
        // not shown again among the other regions.
        val leaguesToAvoid = popularCountriesBlocks.flatMap { it.leagues }.map { it.league }
        val normalCountriesBlocks = byPopularity[false]?.toRegionBlocks(linksConfig, leaguesToAvoid)
            ?.sortRegionBlocksByLocale()
            ?: emptySequence()
        return TimeFilteredDataSet(
            appliedTimeFilter = timeFilter,
            filteredData = SportDataSet.Leagues(
                highlighted = dataBasedOnFilter.getHighlighted(HIGHLIGHTS_MAX_COUNT, linksConfig).toList(),
                favourites = dataBasedOnFilter.getFavouriteLeagues(linksConfig).toList(),
                popular = popularCountriesBlocks.toList(),
                other = normalCountriesBlocks.toList()
            )
        )
    }

    private fun List<PrematchData>.toRegionBlocks(
        linksConfig: LinksConfig,
        leaguesToAvoid: Sequence<League>? = null
    ): Sequence<RegionBlock> {
        // Matches with a null region are grouped together and then dropped. Matches with a null
        // league are dropped after distinctBy, so each region keeps one item per league.
        return groupBy { it.region }
            .asSequence()
            .mapNotNull { (region, matches) ->
                RegionBlock(
                    region = region ?: return@mapNotNull null,
                    leagues = matches
                        .asSequence()
                        .withoutAvoidedLeagues(leaguesToAvoid)
                        .distinctBy { it.league }
                        .mapNotNull { match ->
                            LeagueItem(
                                league = match.league ?: return@mapNotNull null,
                                isFavorite = match.isFavoriteLeague
                            )
                        }
                        .sortedBy { it.league.name }
                        .sortedBy { it.league.order }
                        .sortedByDescending { it.isFavorite }
                        .toList(),
                    regionIcon = linksConfig.getRegionIconUrl(region.code),
                )
            }
    }

    private fun Sequence<PrematchData>.withoutAvoidedLeagues(
        leaguesToAvoid: Sequence<League>?
    ): Sequence<PrematchData> {
        // A null argument keeps every match. Otherwise each league is checked against the given
        // sequence by equality, and a match with a null league is kept here but dropped later.
        return if (leaguesToAvoid != null) filter { !leaguesToAvoid.contains(it.league) }
        else this
    }

    private fun Sequence<PrematchData>.getHighlighted(
        maxCount: Int,
        linksConfig: LinksConfig
    ): Sequence<PopularLeague> {
        // Matches without a start date are excluded. A popularLeaguesOrder value other than -100,
        // -50 or -20 is never highlighted.
        val groupedMatchList = this
            .filter { it.dateStart != null }
            .groupBy { it.popularLeaguesOrder() }

        // Popularity groups are taken in order: -100 first, then -50, then -20
        val chooseData = (groupedMatchList[-100]?.inLeagueOrder() ?: emptySequence()) +
            (groupedMatchList[-50]?.inLeagueOrder() ?: emptySequence()) +
            (groupedMatchList[-20]?.inLeagueOrder() ?: emptySequence())

        // Duplicates are removed before take, so a repeated league does not use up one of the
        // slots.
        return chooseData
            .toHighlights(linksConfig)
            .take(maxCount)
    }

    private fun Sequence<PrematchData>.toHighlights(linksConfig: LinksConfig): Sequence<PopularLeague> {
        return mapNotNull {
            PopularLeague.create(
                league = it.league ?: return@mapNotNull null,
                sport = it.sport ?: return@mapNotNull null,
                region = it.region ?: return@mapNotNull null,
                links = linksConfig
            )
        }.distinct()
    }

    private fun Sequence<PrematchData>.getFavouriteLeagues(linksConfig: LinksConfig): Sequence<FavouriteLeague> {
        // Duplicate leagues are dropped first. Favourites without a league or a region are then
        // skipped, and distinct removes any remaining equal items.
        return filter { it.isFavoriteLeague }.distinctBy { it.league }.mapNotNull {
            FavouriteLeague(
                league = it.league ?: return@mapNotNull null,
                region = it.region ?: return@mapNotNull null,
                regionIcon = it.region?.code?.let { code -> linksConfig.getRegionIconUrl(code) }
            )
        }.distinct()
    }

    companion object {
        /**
         * Caps the highlighted list at 20 items.
         */
        private const val HIGHLIGHTS_MAX_COUNT = 20
    }
}
