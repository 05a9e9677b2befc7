/*
 * Holds the state of a prematch offer screen for one region: time filter, market definitions,
 * selected odd ids, region, sport, grouped matches, featured events and links config. The shared
 * offer fields are passed up to PrematchOfferViewState. Region and sport stay private and are read
 * only through the lazily derived breadcrumbs and region name. Every UiState defaults to
 * StateLoading.
 */
package com.selrevan.sportsbook.choice.ui.prematch.region

import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.contentOrNull
import com.selrevan.core.domain.mapContent
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.sportsbook.choice.integration.domain.entity.FeaturedEvent
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimeFilterState
import com.selrevan.sportsbook.choice.ui.prematch.Breadcrumb
import com.selrevan.sportsbook.choice.ui.prematch.MarketsDefinition
import com.selrevan.sportsbook.choice.ui.prematch.PrematchOfferViewState
import com.selrevan.sportsbook.choice.ui.prematch.combineBreadcumbs
import dev.icerock.moko.resources.desc.StringDesc

data class PrematchRegionViewState(
    val timeFilterState: TimeFilterState = TimeFilterState(),
    override val market: UiState<MarketsDefinition> = StateLoading,
    val selectedOdds: HashSet<Long> = hashSetOf(),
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
     * Computed on first access and then cached for this instance, so a copied state computes its
     * own value. Links config is passed as its content, or null when it holds none.
     */
    val breadcrumbs: UiState<List<Breadcrumb>> by lazy {
        combineBreadcumbs(
            sport = sport,
            links = linksConfig.contentOrNull(),
        )
    }

    /**
     * Only a content state is mapped to the region's name; other states pass through mapContent.
     */
    val regionName: UiState<String> by lazy { region.mapContent { it.name } }
}
