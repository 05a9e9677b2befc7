/*
 * Holds one snapshot of the prematch league screen, where each asynchronously loaded part starts
 * as StateLoading. The shared offer fields are passed on to PrematchOfferViewState, while league,
 * region and sport stay private and are read only through the lazily derived breadcrumbs and
 * league name.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.contentOrNull
import com.selrevan.core.domain.mapContent
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.sportsbook.choice.integration.domain.entity.FeaturedEvent
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilterState
import com.selrevan.sportsbook.choice.ui.prematch.MarketsDefinition
import com.selrevan.sportsbook.choice.ui.prematch.PrematchOfferViewState
import com.selrevan.sportsbook.choice.ui.prematch.combineBreadcumbs

import dev.icerock.moko.resources.desc.StringDesc

/**
 * copy() builds a new instance, so the lazy values below are computed afresh for it, but
 * selectedOdds is copied by reference, so both instances share one set.
 */
data class PrematchLeagueViewState(
    val leagueFavourite: UiState<Boolean> = StateLoading,
    val timeFilterState: TimeFilterState = TimeFilterState(),

    override val market: UiState<MarketsDefinition> = StateLoading,
    val selectedOdds: HashSet<Long> = hashSetOf(),

    private val league: UiState<League> = StateLoading,
    private val region: UiState<Region> = StateLoading,
    private val sport: UiState<Sport> = StateLoading,
    override val groupedOffer: UiState<Map<StringDesc, List<Match>>> = StateLoading,
    override val featuredEvents: UiState<List<FeaturedEvent>> = StateLoading,
    override val linksConfig: UiState<LinksConfig> = StateLoading,
) : PrematchOfferViewState(
    market = market,
    groupedOffer = groupedOffer,
    featuredEvents = featuredEvents,
    linksConfig = linksConfig,
) {

    /**
     * Computed once per instance on first read; until linksConfig has content, null is passed as
     * links.
     */
    val breadcrumbs by lazy {
        combineBreadcumbs(
            region = region,
            sport = sport,
            links = linksConfig.contentOrNull()
        )
    }

    /**
     * Derived from the private league through mapContent, so callers never get the League itself.
     */
    val leagueName by lazy {
        league.mapContent { it.name }
    }

}
