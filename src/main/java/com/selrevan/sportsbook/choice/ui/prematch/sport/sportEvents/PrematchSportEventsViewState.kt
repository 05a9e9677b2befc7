/*
 * Holds the state of the prematch sport events list. The market, grouped offer, featured events
 * and links config start as StateLoading and are handed up to PrematchOfferViewState. The selected
 * odd ids and the time filter belong only to this class.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport.sportEvents

import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.sportsbook.choice.integration.domain.entity.FeaturedEvent
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilter
import com.selrevan.sportsbook.choice.ui.prematch.MarketsDefinition
import com.selrevan.sportsbook.choice.ui.prematch.PrematchOfferViewState
import dev.icerock.moko.resources.desc.StringDesc

data class PrematchSportEventsViewState(
    override val market: UiState<MarketsDefinition> = StateLoading,
    val selectedOdds: HashSet<Long> = hashSetOf(),
    internal val timeFilter: TimeFilter = TimeFilter.All,
    override val groupedOffer: UiState<Map<StringDesc, List<Match>>> = StateLoading,
    override val featuredEvents: UiState<List<FeaturedEvent>> = StateLoading,
    override val linksConfig: UiState<LinksConfig> = StateLoading,
) : PrematchOfferViewState(
    market,
    groupedOffer,
    featuredEvents,
    linksConfig,
)
