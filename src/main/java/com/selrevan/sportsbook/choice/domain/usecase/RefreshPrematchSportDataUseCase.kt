/*
 * Builds the league-choice model from prematch matches. Matches are filtered by time, split by
 * whether their region is popular, and grouped by region into blocks of unique leagues with
 * favourites first. It also returns a favourites list and a capped, tiered highlight list. Popular
 * blocks must be built before the other blocks, because the other blocks drop any league already
 * shown as popular. Region icon URLs come from the current configuration's links config, which is
 * read once per build.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.entity.PopularLeague
import com.selrevan.sportsbook.choice.domain.model.prematch.sport.FavouriteLeague
import com.selrevan.sportsbook.choice.domain.model.prematch.sport.LeagueItem
import com.selrevan.sportsbook.choice.domain.model.prematch.sport.RegionBlock
import com.selrevan.sportsbook.choice.domain.model.prematch.sport.SportDataSet
import com.selrevan.sportsbook.choice.domain.util.sortRegionBlocksByLocale
import com.selrevan.sportsbook.choice.domain.util.toArgs
import com.selrevan.sportsbook.choice.integration.domain.entity.PrematchData
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter

class RefreshPrematchSportDataUseCase(
    private val configurationProvider: ConfigurationProvider,
) : UseCase<RefreshPrematchSportDataArgs, SportDataSet.Leagues>() {

    override suspend fun build(args: RefreshPrematchSportDataArgs): SportDataSet.Leagues {
        // The result is a lazy sequence that is walked several times below (two region groupings,
        // favourites and highlights), so the time filter runs again on every pass.
        val filteredData =
            args.data.filteredByTime(args.timeFilter)

        val popularLeaguesByRegion =
            filteredData.byRegion(true)

        val nonPopularLeaguesByRegion =
            filteredData.byRegion(false)

        val linksConfig = configurationProvider.getCurrent().data.linksConfig
        // Entries with a null region and matches with a null league are dropped. distinctBy keeps
        // the first item for each league id. The stable descending sort on isFavorite moves
        // favourites to the front and keeps the original order inside each group.
        val popularRegions = popularLeaguesByRegion.mapNotNull { (regionCode, pdList) ->
            regionCode?.let {
                RegionBlock(
                    region = regionCode,
                    leagues = pdList.mapNotNull { league ->
                        league.league?.let {
                            LeagueItem(
                                it,
                                league.isFavoriteLeague,
                            )
                        }
                    }.distinctBy { leagueItem -> leagueItem.league.id }
                        .sortedByDescending { leagueItem -> leagueItem.isFavorite },
                    regionIcon = linksConfig.getRegionIconUrl(regionCode.code),
                )
            }
        }

        val popularLeagues = popularRegions.flatMap { regionBlock ->
            regionBlock.leagues.map { it.league }
        }

        // The exclusion uses equality on league objects against every league in the popular
        // blocks, so a league that is popular in one region never appears again under a
        // non-popular region.
        val otherRegions = nonPopularLeaguesByRegion.mapNotNull { (regionCode, pdList) ->
            regionCode?.let {
                RegionBlock(
                    region = regionCode,
                    leagues = pdList.filter { !popularLeagues.contains(it.league) }.mapNotNull { league ->
                        league.league?.let {
                            LeagueItem(
                                it,
                                league.isFavoriteLeague,
                            )
                        }
                    }.distinctBy { leagueItem -> leagueItem.league.id }
                        .sortedByDescending { leagueItem -> leagueItem.isFavorite },
                    regionIcon = linksConfig.getRegionIconUrl(regionCode.code),
                )
            }
        }.sortRegionBlocksByLocale()

        // distinctBy keeps the first favourite match per league. Matches without a league or
        // region are skipped, and the final distinct removes equal FavouriteLeague values.
        val favouredLeagues = filteredData
            .filter { it.isFavoriteLeague }
            .distinctBy { it.league }
            .mapNotNull { match ->
                val league = match.league ?: return@mapNotNull null
                val region = match.region ?: return@mapNotNull null
                FavouriteLeague(
                    league = league,
                    region = region,
                    regionIcon = match.region?.code?.let { linksConfig.getRegionIconUrl(it) },
                )
            }
            .distinct()

        return SportDataSet.Leagues(
            highlighted = getHighlighted(
                filteredData,
                HIGHLIGHTS_MAX_COUNT,
                linksConfig,
            ).toList(),
            favourites = favouredLeagues.toList(),
            popular = popularRegions.toList(),
            other = otherRegions.toList(),
        )
    }

    private fun getHighlighted(
        data: Sequence<PrematchData>,
        maxCount: Int,
        linksConfig: LinksConfig,
    ): Sequence<PopularLeague> {
        // Matches without a start date can never be highlighted. Groups are keyed by
        // popularLeaguesOrder, and only keys -100, -50 and -20 are read below, so any other key is
        // ignored.
        val byHighlightTier = data
            .filter { it.dateStart != null }
            .groupBy { it.popularLeaguesOrder() }
            .asSequence()

        // Highlight tiers, taken in this order
        val allInOrder =
            byHighlightTier.inLeagueOrder(-100) +
                    byHighlightTier.inLeagueOrder(-50) +
                    byHighlightTier.inLeagueOrder(-20)

        // take is applied after distinct, so the result holds up to 20 unique entries. For
        // example, 25 unique leagues in tier -100 yield only the first 20, and the lower tiers
        // contribute nothing.
        return allInOrder
            .mapNotNull { match ->
                PopularLeague.create(
                    league = match.league ?: return@mapNotNull null,
                    sport = match.sport ?: return@mapNotNull null,
                    region = match.region ?: return@mapNotNull null,
                    links = linksConfig,
                )
            }
            .distinct()
            .take(maxCount)
    }

    /**
     * Both sorts are stable, so the last one wins: matches are ordered by sport order, with league
     * order breaking ties. A null order sorts first.
     */
    private fun Sequence<Map.Entry<Int, List<PrematchData>>>.inLeagueOrder(
        leagueOrder: Int,
    ): Sequence<PrematchData> = this
        .filter { it.key == leagueOrder }
        .flatMap { it.value }
        .sortedBy { it.league?.order }
        .sortedBy { it.sport?.order }

    /**
     * groupBy keeps the order in which each region is first seen, and the null region becomes its
     * own key.
     */
    private fun Sequence<PrematchData>.byRegion(isPopular: Boolean) =
        filter { if (isPopular) it.isRegionPopular() else !it.isRegionPopular() }
            .groupBy { it.region }
            .asSequence()

    /**
     * TimeFilter.All keeps everything. Any other filter is applied only when both bounds are
     * present; otherwise every match passes.
     */
    private fun Iterable<PrematchData>.filteredByTime(time: TimeFilter) =
        time.toArgs().let { filter ->
            val from = filter.from
            val to = filter.to
            when {
                time == TimeFilter.All -> asSequence()
                else -> asSequence()
                    .filter {
                        if (from != null && to != null) it.isBetween(from, to) else true
                    }
            }
        }

    companion object {
        /**
         * Upper bound on the size of the highlighted list.
         */
        private const val HIGHLIGHTS_MAX_COUNT = 20
    }
}
