/*
 * Turns the stream of live matches into per-sport sets, marks each set as favourite or not, and
 * puts favourites first. build combines three flows: the matches, grouped by segmentBySport; the
 * favourite keys from getCombinedFavouriteKeys; and the links configuration from getLinks. Each
 * time any of them emits, toDataSets builds a SportSet or ESportSet per sport. Each set is either
 * capped at maxSetSize or limited to pinned matches, and empty sets are dropped. build then moves
 * favourite sets to the top and wraps the result with the links, the pinned match ids and the
 * favourite league ids from the same emission.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.operation.GetFavouriteLeaguesOperation
import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import com.selrevan.sportsbook.choice.domain.operation.GetSportNavigationTextOperation
import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteRegionDomainQueries
import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteSportDomainQueries
import com.selrevan.sportsbook.choice.domain.persistance.IPinnedMatchDomainQueries
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import dev.icerock.moko.resources.desc.StringDesc
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * The result flow emits nothing until all three source flows have produced a value, and that
 * includes a non-null links config.
 */
class ObserveLiveMatchesSportsSetUseCase(
    private val configurationProvider: ConfigurationProvider,
    private val getObservableRelevantLiveMatchesOperation: GetObservableRelevantLiveMatchesOperation,
    internal val getSportNavigationTextOperation: GetSportNavigationTextOperation,
    private val pinedMatchQueries: IPinnedMatchDomainQueries,
    private val favoriteSportDomainQueries: IFavoriteSportDomainQueries,
    private val favoriteRegionDomainQueries: IFavoriteRegionDomainQueries,
    private val favouriteLeaguesOperation: GetFavouriteLeaguesOperation,
) : FlowUseCase<ObserveLiveMatchesSportsSetUseCase.ObserveLiveMatchesInSportsSetUseCaseArgs, ObserveLiveMatchesSportsSetUseCase.MatchesSportSetWithMeta>() {


    /**
     * Holds the favourite keys as hash sets, so the membership checks made for each match and each
     * sport in toDataSets are constant-time.
     */
    private data class FavouriteKeySet(
        val sports: Set<String>,
        val regions: Set<String>,
        val leagues: Set<Long>,
        val pinnedMatches: Set<Long>
    )


    /**
     * Both variants carry the same fields; toDataSets chooses between them only by sport.isEsport.
     */
    sealed class MatchesSportSet {
        abstract val isFavourite: Boolean
        /**
         * A lazy view over the segment's match list, already capped to maxSetSize or filtered to
         * pinned matches; it is evaluated again each time it is iterated.
         */
        abstract val items: Sequence<Match>
        abstract val openMoreTextMutation: StringDesc
        /**
         * True only when a maxSetSize was given and the whole segment holds more matches than
         * that, e.g. 5 matches with maxSetSize 3. The count is taken before filtering, even when
         * onlyPinned is set.
         */
        abstract val hasMoreItems: Boolean

        data class SportSet(
            val sport: Sport,
            override val isFavourite: Boolean,
            override val items: Sequence<Match>,
            override val openMoreTextMutation: StringDesc,
            override val hasMoreItems: Boolean
        ) : MatchesSportSet()

        data class ESportSet(
            val sport: Sport,
            override val isFavourite: Boolean,
            override val items: Sequence<Match>,
            override val openMoreTextMutation: StringDesc,
            override val hasMoreItems: Boolean
        ) : MatchesSportSet()
    }

    /**
     * The links, pinned ids and favourite league ids come from the same combine emission as data,
     * so they match the sets they accompany.
     */
    data class MatchesSportSetWithMeta(
        val data: Sequence<MatchesSportSet>,
        val links: LinksConfig,
        val pinnedMatches: Set<Long>,
        val favouriteLeagues: Set<Long>
    )


    override fun build(args: ObserveLiveMatchesInSportsSetUseCaseArgs): Flow<MatchesSportSetWithMeta> {

        val segmentedMatchesFlow = getSegments()
        val favouriteSportsFlow = getCombinedFavouriteKeys()
        val linksConfigFlow = getLinks()

        /**
         * combine reruns this whole mapping on every new value from any source, so a change to
         * favourites or links rebuilds all sets from the latest matches.
         */
        return combine(segmentedMatchesFlow, favouriteSportsFlow, linksConfigFlow) { segments, favourites, links ->
            toDataSets(segments, favourites, args.maxSetSize, args.onlyPinned)
                .sortedWith { dataSet, compareDataSetWith ->
                    when {
                        // Next lines does 2 things:
                        // 1. Compare in favourites case
                        // 2. or keep the same order when both sets have the same favourite state
                        dataSet.isFavourite == compareDataSetWith.isFavourite ->
                            0
                        // Favourites should be on the top, the less value -> top
                        dataSet.isFavourite -> -1
                        // sortedWith is stable, so sets ordered [A, B*, C, D*], where * marks a
                        // favourite, come out as [B*, D*, A, C], and each group keeps its sport
                        // order.
                        compareDataSetWith.isFavourite -> 1
                        else -> 0
                    }
                }
                .let {
                    MatchesSportSetWithMeta(
                        it,
                        links,
                        favourites.pinnedMatches,
                        favourites.leagues
                    )
                }
        }
    }

    private fun toDataSets(
        segments: Sequence<Map.Entry<Sport?, List<Match>>>,
        favourites: FavouriteKeySet,
        maxSetSize: Int?,
        onlyPinned: Boolean
    ): Sequence<MatchesSportSet> {
        return segments
            .mapNotNull { data ->
                val key = data.key
                // This is read only when maxSetSize is non-null, because the && stops before it
                // otherwise; it counts the full segment before any take or filter.
                val availableMatchCount by lazy { data.value.size }
                var items = data.value.asSequence()
                return@mapNotNull when {
                    // Non-esport sports become SportSet; isFavourite is true when the sport code
                    // is among the favourite sports.
                    key != null && !key.isEsport -> {
                        val isFavourite = key.code in favourites.sports
                        // In pinned mode maxSetSize is ignored: only matches whose id is pinned
                        // remain, however many there are.
                        items = if (onlyPinned) {
                            items.filter { it.id in favourites.pinnedMatches }
                        } else {
                            // A null maxSetSize leaves the list uncapped; take(0) yields an empty
                            // sequence, which the final filter then drops.
                            maxSetSize?.let { items.take(it) } ?: items
                        }

                        MatchesSportSet.SportSet(
                            sport = key,
                            isFavourite = isFavourite,
                            items = items,
                            openMoreTextMutation = getSportNavigationTextOperation.getNavigationText(key.code),
                            hasMoreItems = maxSetSize != null && availableMatchCount > maxSetSize
                        )
                    }
                    key != null && key.isEsport -> {
                        val isFavourite = key.code in favourites.sports
                        items = if (onlyPinned) {
                            items.filter { it.id in favourites.pinnedMatches }
                        } else {
                            maxSetSize?.let { items.take(it) } ?: items
                        }
                        MatchesSportSet.ESportSet(
                            sport = key,
                            isFavourite = isFavourite,
                            items = items,
                            openMoreTextMutation = getSportNavigationTextOperation.getNavigationText(key.code),
                            hasMoreItems = maxSetSize != null &&  availableMatchCount > maxSetSize
                        )
                    }
                    else -> {
                        // A segment without a sport produces no set.
                        null
                    }
                }
            }
            .filter {
                // Drops sets left empty, such as a sport with no pinned matches in onlyPinned
                // mode. This iterates items here, and later consumers iterate them again.
                !it.items.none()
            }
    }

    /**
     * Each source is deduplicated before combining, so repeated equal emissions do not rebuild the
     * sets. The combined flow waits until all four sources have emitted once.
     */
    private fun getCombinedFavouriteKeys(): Flow<FavouriteKeySet> {
        return combine(
            favoriteSportDomainQueries.observableFavouriteSports().distinctUntilChanged(),
            favoriteRegionDomainQueries.observableFavouriteRegions().distinctUntilChanged(),
            favouriteLeaguesOperation.observeFavouriteLeagues().distinctUntilChanged(),
            pinedMatchQueries.observePinMatches().distinctUntilChanged(),
        ) { sports, regions, leagues, pinnedMatches ->
            FavouriteKeySet(
                sports = sports.toHashSet(),
                regions = regions.toHashSet(),
                leagues = leagues.toHashSet(),
                pinnedMatches = pinnedMatches.toHashSet()
            )
        }
    }

    private fun getLinks() = configurationProvider
        .configuration
        .mapNotNull {
            // Emissions with no configuration or no linksConfig are skipped, so build stays silent
            // until links are available; distinctUntilChanged then ignores configuration updates
            // that leave the links equal.
            it?.data?.linksConfig
        }
        .distinctUntilChanged()


    private fun getSegments() = getObservableRelevantLiveMatchesOperation.getMatches()
        .map {
            // Each new sequence of matches is grouped again from scratch.
            segmentBySport(it)
        }


    /**
     * We expect sequence of matches will be already sorted. We preserve this ordering.
     * But we sort sports in ascending order by `sport.order` during segmentation.
     * Segmentation by sport - means that firstly we go through all the sequence and put each item to
     * `LinkedHashMap` by `sport` key. Then we sort the entries by sport order, drop the segments
     * without a sport and return them as a sequence for laziness.
     */
    private fun segmentBySport(matches: Sequence<Match>): Sequence<Map.Entry<Sport?, List<Match>>> {
        // Insertion order records where each sport first appears, and each list keeps the incoming
        // match order.
        val matchesBySport = LinkedHashMap<Sport?, MutableList<Match>>()
        matches.forEach { match ->
            matchesBySport.getOrPut(match.sport) { mutableListOf() }.add(match)
        }
        // sortedBy is stable and puts a null order first, so sports with equal order keep their
        // first-appearance order. The mapNotNull then keeps a segment only when its key is
        // non-null, because isEsport is read through ?., so the null-sport bucket is dropped.
        return matchesBySport.entries.asSequence()
            .sortedBy { it.key?.order }
            .mapNotNull { sportSegment ->
                if (sportSegment.key?.isEsport != null) listOf(sportSegment)
                else null
            }
            .flatten()
    }

    /**
     * A null maxSetSize means no cap on each set; onlyPinned set to true replaces the cap with a
     * filter on pinned ids.
     */
    data class ObserveLiveMatchesInSportsSetUseCaseArgs(
        val maxSetSize: Int? = null,
        val onlyPinned: Boolean = false,
    )
}
