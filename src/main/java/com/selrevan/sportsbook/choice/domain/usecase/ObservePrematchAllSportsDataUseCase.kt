/*
 * Builds a stream of prematch data shaped for an all-sports screen. The prematch sequence is
 * combined with the current time filter and links config. Each emission is filtered by time, then
 * used twice: once grouped into Favorite, Popular and Others sport sections, and once mined for a
 * capped, ordered list of popular leagues. Both results are wrapped with the filter that produced
 * them.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.entity.PopularLeague
import com.selrevan.sportsbook.choice.domain.entity.TimeFilteredDataSet
import com.selrevan.sportsbook.choice.domain.model.prematch.allsports.AllSportSectionType
import com.selrevan.sportsbook.choice.domain.model.prematch.allsports.AllSportsDataSet
import com.selrevan.sportsbook.choice.domain.model.prematch.allsports.AllSportsSection
import com.selrevan.sportsbook.choice.domain.operation.GetObservableAllPrematchDataOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchTimeFilterOperation
import com.selrevan.sportsbook.choice.domain.util.sortSportsByLocale
import com.selrevan.sportsbook.choice.integration.domain.entity.PrematchData
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

class ObservePrematchAllSportsDataUseCase(
    private val operation: GetPrematchTimeFilterOperation,
    private val configurationProvider: ConfigurationProvider,
    private val getObservableAllPrematchDataOperation: GetObservableAllPrematchDataOperation,
): FlowUseCase<ObservePrematchAllSportsDataUseCase.ObservePrematchAllSportsDataUseCaseArgs, TimeFilteredDataSet<AllSportsDataSet>>() {

    /**
     * Both options affect only the popular-league list, never the sections: onlyTopLeagues keeps
     * leagues flagged as top, and skipSportCodes drops sports whose code is listed.
     */
    data class ObservePrematchAllSportsDataUseCaseArgs(
        val onlyTopLeagues: Boolean = false,
        val skipSportCodes: List<String> = emptyList(),
    )

    override fun build(args: ObservePrematchAllSportsDataUseCaseArgs): Flow<TimeFilteredDataSet<AllSportsDataSet>> {

        /**
         * combine emits only after data, time filter and links have each emitted at least once.
         * After that, a new value from any of them recomputes the whole result with the latest of
         * the others.
         */
        return prepareDataFlow()
            .combine(prepareSecondaryFlows()) { data, (timeFilter, links) ->
                data.parseDataState(
                    links = links,
                    timeFilter = timeFilter,
                    onlyTopLeagues = args.onlyTopLeagues,
                    skipSportCodes = args.skipSportCodes,
                )
            }
    }

    private fun prepareDataFlow() = getObservableAllPrematchDataOperation.getData()

    private fun prepareTimeFilterFlow() = operation.observableTimeFilter

    /**
     * Configurations without a links config are dropped, so nothing is emitted until one exists.
     * distinctUntilChanged stops equal configs from triggering a recomputation.
     */
    private fun preparelinksFlow() = configurationProvider
        .configuration
        .mapNotNull { it?.data?.linksConfig }
        .distinctUntilChanged()

    // Combines time filter and links into a single flow
    private fun prepareSecondaryFlows() = prepareTimeFilterFlow()
        .combine(preparelinksFlow()) { filter, links -> filter to links }

    /**
     * The time filter is applied once, and the same filtered sequence feeds both the sections and
     * the popular leagues, so both always reflect the same filter.
     */
    private fun Sequence<PrematchData>.parseDataState(
        links: LinksConfig,
        timeFilter: TimeFilter,
        maxPopularCount: Int = POPULAR_LEAGUES_MAX_COUNT,
        maxPopularPerSport: Int = POPULAR_LEAGUES_MAX_SAME_SPORT_COUNT,
        onlyTopLeagues: Boolean = false,
        skipSportCodes: List<String> = emptyList(),
    ) = applyTimeFilter(timeFilter)
        .let { filtered ->
            TimeFilteredDataSet(
                appliedTimeFilter = timeFilter,
                filteredData = AllSportsDataSet(
                    sections = filtered.parseSections().toList(),
                    popularLeagues = filtered.parsePopulars(
                        maxCount = maxPopularCount,
                        maxPerSport = maxPopularPerSport,
                        links = links,
                        onlyTopLeagues = onlyTopLeagues,
                        skipSportCodes = skipSportCodes,
                    )
                )
            )
        }

    internal fun Sequence<PrematchData>.parseSections() = this
        .groupBy { prematch ->
            val sectionType = when {
                // Favorite is checked first, so a sport that is both favorite and popular lands
                // only in the Favorite section.
                prematch.isFavoriteSport -> AllSportSectionType.Favorite
                prematch.isSportPopular() -> AllSportSectionType.Popular
                else -> AllSportSectionType.Others
            }

            sectionType
        }.mapValues { sectionDataList ->

            val sorted = when (sectionDataList.key) {
                // Others is sorted by locale, while Favorite and Popular keep the sports' own
                // order value.
                AllSportSectionType.Others -> sectionDataList.value
                    .toDistinctSports()
                    .sortSportsByLocale()
                else -> sectionDataList.value
                    .toDistinctSports()
                    .sortedBy { it.order }
            }

            sorted
        }.asSequence()
        .sortedBy { it.key.sectionOrder }
        .mapNotNull { sectionByType ->
            (sectionByType.value.toList().takeIf { it.isNotEmpty() })?.let {
                AllSportsSection(
                    type = sectionByType.key,
                    sports = it
                )
            }
        }

    /**
     * Candidates need a start date and must pass the top-league and skip filters. They are grouped
     * by popularLeaguesOrder(), and only the groups -100, -50 and -20 are used, in that order; any
     * other order value is discarded. Each group is put in league order, turned into distinct
     * leagues, and then capped by total and per-sport limits.
     */
    internal fun Sequence<PrematchData>.parsePopulars(
        maxCount: Int,
        maxPerSport: Int,
        links: LinksConfig,
        onlyTopLeagues: Boolean = false,
        skipSportCodes: List<String> = emptyList(),
    ): List<PopularLeague> {
        val popularList = mutableListOf<PopularLeague>()
        this
            .filter {
                it.dateStart != null &&
                        (!onlyTopLeagues || it.league?.isTopLeague == true) &&
                        !skipSportCodes.contains(it.sport?.code)
            }
            .groupBy { it.popularLeaguesOrder() }
            .let { groupedByOrder ->
                val byPopularLeagues = groupedByOrder.getOrElse(-100) { null }?.inLeagueOrder() ?: emptySequence()
                val bySportInPopularSport = groupedByOrder.getOrElse(-50) { null }?.inLeagueOrder() ?: emptySequence()
                val byDefaultOrder = groupedByOrder.getOrElse(-20) { null }?.inLeagueOrder() ?: emptySequence()
                byPopularLeagues + bySportInPopularSport + byDefaultOrder
            }
            .toPopularLeagues(links)
            .forEach { leagues ->
                val isLessThenMaxCount = lazy { popularList.size < maxCount }
                // The per-sport count is evaluated only when the total is still under the cap,
                // because of &&. For example, with maxPerSport 10, an eleventh football league is
                // skipped, but later leagues of other sports can still be added.
                val isLessThenMaxPerSportCount =
                    lazy { popularList.count { it.sportCode == leagues.sportCode } < maxPerSport }

                if (isLessThenMaxCount.value && isLessThenMaxPerSportCount.value) {
                    popularList += leagues
                }
                // The lazy value was cached before this element was added. So after the cap is
                // reached, the loop returns on the next element rather than on this one.
                if (!isLessThenMaxCount.value) return popularList
            }
        return popularList
    }

    /**
     * Items missing a league, sport or region are skipped. distinct keeps only the first of equal
     * PopularLeague values, so repeated leagues keep their earliest position.
     */
    private fun Sequence<PrematchData>.toPopularLeagues(links: LinksConfig) = mapNotNull { prematch ->
        PopularLeague.create(
            league = prematch.league ?: return@mapNotNull null,
            sport = prematch.sport ?: return@mapNotNull null,
            region = prematch.region ?: return@mapNotNull null,
            links = links
        )
    }.distinct()

    /**
     * Null sports are dropped, and duplicates keep their first-seen position.
     */
    private fun Iterable<PrematchData>.toDistinctSports() = this.asSequence().mapNotNull { it.sport }.distinct()

    private companion object {
        // These are the default caps: at most 20 popular leagues in total, and at most 10 from any
        // one sport.
        const val POPULAR_LEAGUES_MAX_COUNT = 20
        const val POPULAR_LEAGUES_MAX_SAME_SPORT_COUNT = 10
    }

}
