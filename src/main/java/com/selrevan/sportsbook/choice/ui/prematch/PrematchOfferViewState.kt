/*
 * Merges three separately loading states (matches grouped under localized titles, featured events
 * and links configuration) into one list of titled tile sections wrapped in a UiState. Subclasses
 * supply the three inputs by overriding the open properties. offer reads them only on first
 * access, after construction, because a base-class initializer would run before the overrides are
 * set. Loading, empty or error on the grouped matches decides the outcome. The other two inputs
 * only add image and icon URLs to the tiles.
 */
package com.selrevan.sportsbook.choice.ui.prematch

import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.contentOrNull
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.choice.integration.domain.entity.FeaturedEvent
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.imageUrlById
import dev.icerock.moko.resources.desc.StringDesc

abstract class PrematchOfferViewState(
    open val market: UiState<MarketsDefinition> = StateLoading,
    internal open val groupedOffer: UiState<Map<StringDesc, List<Match>>>,
    internal open val featuredEvents: UiState<List<FeaturedEvent>>,
    internal open val linksConfig: UiState<LinksConfig>,
) : ViewState {

    val offer: UiState<List<PrematchGroupedOffer>> by lazy {
        // Any input still loading keeps the whole offer loading, so tiles are never built before
        // their icons or featured images can be known.
        if (groupedOffer is StateLoading || featuredEvents is StateLoading || linksConfig is StateLoading) {
            StateLoading
        } else if (groupedOffer is StateEmpty) {
            StateEmpty
        } else if (groupedOffer is StateError) {
            // The explicit cast is needed because an open property cannot be smart cast.
            StateError((groupedOffer as StateError).throwable)
        } else {
            // Featured events without content fall back to an empty list instead of blocking the
            // offer.
            val featuredEventsContent = featuredEvents.contentOrNull() ?: listOf()
            // If the grouped matches hold no content, the result becomes StateEmpty. An empty map
            // still yields StateContent with an empty list.
            groupedOffer.contentOrNull()?.let { groupedOfferContent ->
                val linksConfigContent = linksConfig.contentOrNull()

                // Each map entry becomes one section, in the map's iteration order. A match with
                // no sport or region code, or a links config without content, gets an empty icon
                // URL.
                groupedOfferContent.map { entry ->
                    PrematchGroupedOffer(
                        title = entry.key,
                        matchtiles = entry.value.map { match ->
                            PrematchTileViewState(
                                match = match,
                                featuredEventImageUrl = featuredEventsContent.imageUrlById(match.id),
                                sportIconUrl = match.sport?.code?.let { code ->
                                    linksConfigContent?.getSportIconUrl(code)
                                } ?: "",
                                regionIconUrl = match.region?.code?.let { code ->
                                    linksConfigContent?.getRegionIconUrl(code)
                                } ?: "",
                            )
                        }
                    )
                }
            }?.let { StateContent(it) } ?: StateEmpty
        }
    }
}
