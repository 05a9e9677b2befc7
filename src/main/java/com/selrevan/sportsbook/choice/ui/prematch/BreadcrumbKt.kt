@file:JvmName("BreadcrumbKt")

package com.selrevan.sportsbook.choice.ui.prematch

import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.contentOrNull
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport

/**
 * Builds the trail in sport, region, league order and skips absent parts; null links means no
 * icons.
 */
fun combineBreadcumbs(
    region: UiState<Region> = StateEmpty,
    sport: UiState<Sport> = StateEmpty,
    league: UiState<League> = StateEmpty,
    links: LinksConfig?,
): UiState<List<Breadcrumb>> = when {
    // Loading wins over errors: if any part is still loading, the whole trail is loading, even
    // when another part failed.
    region is StateLoading || sport is StateLoading || league is StateLoading -> StateLoading
    // Errors are checked in region, sport, league order, so only the first failure's throwable is
    // kept.
    region is StateError -> StateError(region.throwable)
    sport is StateError -> StateError(sport.throwable)
    league is StateError -> StateError(league.throwable)
    // Content needs at least one part with content; for example, a loaded sport with empty region
    // and league gives one SportBreadcrumb.
    region is StateEmpty && sport is StateEmpty && league is StateEmpty -> StateEmpty
    else -> StateContent(
        listOfNotNull(
            sport.contentOrNull()?.let { currentSport ->
                Breadcrumb.SportBreadcrumb(
                    reference = currentSport,
                    icon = links?.getSportIconUrl(currentSport.code),
                )
            },
            region.contentOrNull()?.let { currentRegion ->
                Breadcrumb.RegionBreadcrumb(
                    reference = currentRegion,
                    icon = links?.getRegionIconUrl(currentRegion.code),
                )
            },
            league.contentOrNull()?.let { currentLeague ->
                Breadcrumb.LeagueBreadcrumb(currentLeague)
            }
        )
    )
}
