/*
 * Builds the live dashboard menu as a flow. Live matches are grouped per sport, and e-sports also
 * carry a region. The groups are ordered by favourite sports first, then plain sports before
 * e-sports, then by display order. Fixed entries for pinned, popular, TV and calendar are added
 * around them. The links configuration, the sorted groups and the pinned-match count are combined,
 * so a new value from any of them rebuilds the whole list. Consecutive equal lists are not
 * re-emitted.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.entity.LiveDashboardMenuItem
import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPinMatchesOperation
import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteRegionDomainQueries
import com.selrevan.sportsbook.choice.domain.persistance.IFavoriteSportDomainQueries
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import dev.icerock.moko.resources.desc.desc
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class ObserveLiveDashboardMenuUseCase(
    private val configurationProvider: ConfigurationProvider,
    private val getObservableRelevantLiveMatchesOperation: GetObservableRelevantLiveMatchesOperation,
    private val favoriteSportDomainQueries: IFavoriteSportDomainQueries,
    private val favoriteRegionDomainQueries: IFavoriteRegionDomainQueries,
    private val getPinMatchesOperation: GetPinMatchesOperation,
) : FlowUseCase<Unit, List<LiveDashboardMenuItem>>() {
    override fun build(args: Unit): Flow<List<LiveDashboardMenuItem>> {
        // combine emits nothing until all three flows have produced a first value, so no menu
        // appears until a links configuration is available.
        return combine(
            getLinks(),
            getSortedLiveSports(),
            getPinMatchesOperation.observeNumberPinnedMatches(),
        ) { config, sports, pinnedMatches ->
            sports.map { sport ->
                when (sport) {
                    is MatchGroup.ESportBased -> {
                        LiveDashboardMenuItem.ESport(
                            name = sport.sport.name.desc(),
                            iconUrl = config.getSportIconUrl(sport.sport.code),
                            sportCode = sport.sport.code,
                        )
                    }
                    is MatchGroup.SportBased -> {
                        LiveDashboardMenuItem.Sport(
                            name = sport.sport.getSportName().desc(),
                            iconUrl = config.getSportIconUrl(sport.sport.code),
                            sportCode = sport.sport.code,
                        )
                    }
                }
            }.plusDefaults(config, pinnedMatches)
        }.distinctUntilChanged()
    }

    private fun getLinks(): Flow<LinksConfig> {
        // A missing configuration, data or links config is skipped rather than emitted, so
        // downstream always receives a non-null LinksConfig.
        return configurationProvider.configuration.mapNotNull {
            it?.data?.linksConfig
        }.distinctUntilChanged()
    }

    private fun getSortedLiveSports(): Flow<Sequence<MatchGroup>> {
        return combine(
            combine(
                favoriteSportDomainQueries
                    .observableFavouriteSports()
                    .distinctUntilChanged(),
                favoriteRegionDomainQueries
                    .observableFavouriteRegions()
                    .distinctUntilChanged(),
            ) { favouriteSports, favouriteRegions ->
                favouriteSports.toHashSet() to favouriteRegions.toHashSet()
            },
            getUnsortedSports(),
        ) { favourites, sports ->
            sports.sortSportsByPriority(favourites.first)
        }
    }

    /**
     * Groups are deduplicated by identifier and the first match seen wins. Two matches of the same
     * e-sport in different regions therefore collapse into one group that keeps the first match's
     * region and its order.
     */
    private fun getUnsortedSports(): Flow<Sequence<MatchGroup>> =
        getObservableRelevantLiveMatchesOperation.getMatches().map { matches ->
            matches.mapNotNull { match ->
                val sport = match.sport ?: return@mapNotNull null
                // An e-sport match without a region is dropped entirely, while a plain sport match
                // never needs one.
                if (sport.isEsport) {
                    val region = match.region ?: return@mapNotNull null
                    MatchGroup.ESportBased(sport, region)
                } else {
                    MatchGroup.SportBased(sport)
                }
            }.distinctBy { it.identifier }
        }.distinctUntilChanged()

    // Stable sorts: favourites first, then plain sports before e-sports, then by order.
    private fun Sequence<MatchGroup>.sortSportsByPriority(
        favouriteSports: Iterable<String>,
    ): Sequence<MatchGroup> = this
        .sortedBy { sport -> sport.order }
        .sortedBy { sport -> sport !is MatchGroup.SportBased }
        .sortedBy { sport -> !sport.isFavourite(favouriteSports) }

    /**
     * Both branches test only the sport code. For example, take favourite plain sport A with order
     * 2, plain sport B with order 1 and e-sport C with order 0. Sorting by order gives C, B, A;
     * plain-first gives B, A, C; and favourite-first gives A, B, C.
     */
    private fun MatchGroup.isFavourite(
        favouriteSportCodes: Iterable<String>,
    ): Boolean = when (this) {
        is MatchGroup.ESportBased -> this.sport.code in favouriteSportCodes
        is MatchGroup.SportBased -> this.sport.code in favouriteSportCodes
    }

    /**
     * Both Pinned and Popular are inserted at index 0, so Pinned, added second, ends up first. The
     * result is Pinned, Popular, the sports, StsTv, Calendar. A null pin count is passed through
     * unchanged.
     */
    private fun Sequence<LiveDashboardMenuItem>.plusDefaults(linksConfig: LinksConfig, numberOfPins: Int?): List<LiveDashboardMenuItem> {
        return toMutableList().apply {
            add(0, LiveDashboardMenuItem.Popular(linksConfig.getSportIconUrl("popular")))
            add(0, LiveDashboardMenuItem.Pinned(linksConfig.getSportIconUrl("pinned"), numberOfPins))
            add(LiveDashboardMenuItem.StsTv(linksConfig.getSportIconUrl("sts_tv")))
            add(LiveDashboardMenuItem.Calendar(linksConfig.getSportIconUrl("live_calendar")))
        }
    }

    /**
     * order drives the last sort key, and identifier is the key used to deduplicate groups.
     */
    private sealed class MatchGroup {
        abstract val order: Int

        abstract val identifier: String

        data class ESportBased(
            val sport: Sport,
            val region: Region,
        ) : MatchGroup() {
            /**
             * An e-sport group is ordered by its region's order, not by the sport's own order.
             */
            override val order: Int
                get() = region.order

            override val identifier: String
                get() = "sport${sport.code}"
        }

        data class SportBased(
            val sport: Sport,
        ) : MatchGroup() {
            override val order: Int
                get() = sport.order

            /**
             * A plain sport is identified by its bare code, whereas an e-sport's identifier
             * carries a "sport" prefix.
             */
            override val identifier: String
                get() = sport.code
        }
    }
}
