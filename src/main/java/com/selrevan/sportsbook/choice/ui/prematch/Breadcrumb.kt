/*
 * Models the trail of sport, region and league selections on a prematch screen and merges their
 * three separate load states into one state holding that trail. Each breadcrumb keeps its domain
 * entity internal and exposes an icon URL and a label built from the entity's name.
 * combineBreadcumbs reports loading first, then the first error, then empty, and otherwise lists
 * the breadcrumbs whose state yields content, in sport, region, league order.
 */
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

import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

sealed class Breadcrumb {

    /**
     * Can be null, for example when no LinksConfig is passed in, and always for leagues.
     */
    abstract val icon: String?
    abstract val label: StringDesc

    data class SportBreadcrumb internal constructor(
        internal val reference: Sport,
        override val icon: String?,
    ) : Breadcrumb() {

        /**
         * The name is wrapped into a StringDesc only on first access, then reused.
         */
        override val label: StringDesc by lazy { reference.name.desc() }
    }

    data class RegionBreadcrumb internal constructor(
        internal val reference: Region,
        override val icon: String?,
    ) : Breadcrumb() {

        override val label: StringDesc by lazy { reference.name.desc() }
    }

    data class LeagueBreadcrumb internal constructor(
        internal val reference: League,
    ) : Breadcrumb() {

        /**
         * Leagues get no icon lookup.
         */
        override val icon: String? = null

        override val label: StringDesc by lazy { reference.name.desc() }
    }
}

/**
 * The defaults let a caller pass only the levels it knows, so a sport-only screen yields a single
 * sport breadcrumb.
 */
fun combineBreadcumbs(
    region: UiState<Region> = StateEmpty,
    sport: UiState<Sport> = StateEmpty,
    league: UiState<League> = StateEmpty,
    links: LinksConfig?,
): UiState<List<Breadcrumb>> = when {
    // Loading takes priority over errors: if the sport is loading and the region failed, the
    // result is still StateLoading.
    region is StateLoading || sport is StateLoading || league is StateLoading -> StateLoading
    // Errors are checked in region, sport, league order, so only the first failing level's
    // throwable is kept.
    region is StateError -> StateError(region.throwable)
    sport is StateError -> StateError(sport.throwable)
    league is StateError -> StateError(league.throwable)
    // Empty only when all three are empty; region content with sport and league empty gives a
    // one-item list holding the region breadcrumb.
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
