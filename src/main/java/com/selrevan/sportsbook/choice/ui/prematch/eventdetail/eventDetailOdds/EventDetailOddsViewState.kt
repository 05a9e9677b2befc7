/*
 * Holds the immutable screen state for an event's odds and derives from it, lazily, the market
 * list, the bet builder market list and the bundle tabs shown above them. Each derived property is
 * computed on first read and then cached for that instance, so a copy with changed fields
 * recomputes everything afresh. The match's oppties feed all three, while favorites, selected
 * bundle and available market info only shape the market rows. The top-level mapBundles turns
 * visible oppties into unique bundle tabs and is used by bundles.
 */
package com.selrevan.sportsbook.choice.ui.prematch.eventdetail.eventDetailOdds

import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.contentOrNull
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.choice.domain.entity.MarketInfo
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Oppty
import com.selrevan.sportsbook.choice.integration.domain.valueObject.OpptyBundle
import com.selrevan.sportsbook.choice.ui.BetBoosterViewState
import com.selrevan.sportsbook.choice.ui.OpptyBundleViewItem
import com.selrevan.sportsbook.choice.ui.getStructuredOdds
import com.selrevan.sportsbook.choice.ui.prematch.MarketViewState

/**
 * Loading states default to StateLoading so the derived lists stay loading until both match and
 * favorites have been supplied.
 */
data class EventDetailOddsViewState(
    internal val match: UiState<Match> = StateLoading,
    val selectedOdds: HashSet<Long> = hashSetOf(),
    val collapsedMarkets: List<Long> = listOf(),
    val betBuilderAvailable: Boolean = false,
    val betBuilderViableOddIds: List<Long> = emptyList(),
    private val favoriteMarkets: UiState<List<String>> = StateLoading,
    private val marketInfoAvailable: Iterable<Long> = emptyList(),
    val expandedMarketInfo: MarketInfo? = null,
    val betboosterInsights: UiState<List<BetBoosterViewState>> = StateLoading,
    val selectedBundleItem: OpptyBundleViewItem = OpptyBundleViewItem.Main,
    val showBetBuilderInfo: Boolean = false
) : ViewState {

    /**
     * True only while the bet builder tab is the selected bundle item.
     */
    val showBetBuilder = selectedBundleItem is OpptyBundleViewItem.BetBuilder

    val markets: UiState<List<MarketViewState>> by lazy {
        // An error in favorites does not block the list; only a match error does.
        if (match is StateLoading || favoriteMarkets is StateLoading) StateLoading
        else if (match is StateError) StateError(match.throwable)
        else {
            // If this yields null, every row below gets isFavorite false instead of failing.
            val favoriteList = favoriteMarkets.contentOrNull()
            val oppties = match.contentOrNull()?.oppties
                ?.filter { oppty ->
                    if (selectedBundleItem is OpptyBundleViewItem.OpptyBundle) {
                        // A bundle tab keeps only oppties that carry a bundle with the same name,
                        // so an oppty with null bundles is dropped.
                        oppty.bundles?.firstOrNull { bundle -> bundle.name == selectedBundleItem.opptyBundle.name } != null
                    } else {
                        // Main and BetBuilder selections keep every oppty here.
                        true
                    }
                }
                ?.sortedBy { it.order }
            // Covers a missing match content, null oppties and a filter that removed everything.
            if (oppties.isNullOrEmpty()) {
                StateEmpty
            } else {
                // The stable descending sort moves favorites first while each group keeps the
                // order sort; orders A=1, B=2, C=3 with C favorite give C, A, B.
                oppties.map { oppty ->
                    with(oppty) {
                        // Unlike bet builder rows, hasMarketInfo is set here, true only when the
                        // oppty type id is listed in marketInfoAvailable.
                        MarketViewState(
                            id = id,
                            note = note,
                            infoNumber = "#$infoNumber",
                            structuredOdds = oppty.getStructuredOdds(),
                            typeId = idOpptyType ?: 0L,
                            isFavorite = favoriteList?.contains(opptyName) ?: false,
                            hasMarketInfo = idOpptyType?.let { marketInfoAvailable.contains(it) } ?: false,
                            originalMarketName = opptyName,
                            sportCode = match.contentOrNull()?.sport?.code
                        )
                    }
                }.sortedByDescending { it.isFavorite }
                    .let(::StateContent)
            }
        }
    }

    /** Same data as [markets], but only for bet builder */
    val betBuilderMarkets: UiState<List<MarketViewState>> by lazy {
        if (match is StateLoading || favoriteMarkets is StateLoading) StateLoading
        else if (match is StateError) StateError(match.throwable)
        else {
            val favoriteList = favoriteMarkets.contentOrNull()
            // Only oppties flagged for custom bet markets are kept, with no bundle filter and no
            // sort by order, so favorites come first and the rest keep the match's order.
            val oppties = match.contentOrNull()?.oppties
                ?.filter { it.customBetMarketAvailable }
            if (oppties.isNullOrEmpty()) {
                StateEmpty
            } else {
                oppties.map { oppty ->
                    with(oppty) {
                        MarketViewState(
                            id = id,
                            note = note,
                            infoNumber = "#$infoNumber",
                            structuredOdds = oppty.getStructuredOdds(),
                            typeId = idOpptyType ?: 0L,
                            isFavorite = favoriteList?.contains(opptyName) ?: false,
                            originalMarketName = opptyName,
                            sportCode = match.contentOrNull()?.sport?.code
                        )
                    }
                }.sortedByDescending { it.isFavorite }
                    .let(::StateContent)
            }
        }
    }

    /** Bundle items: bet builder (if available), main, then the bundles found in the oppties sorted by order */
    val bundles: UiState<List<OpptyBundleViewItem>> by lazy {
        // Favorites are not awaited here, since tabs do not depend on them.
        if (match is StateLoading) StateLoading
        else if (match is StateError) StateError(match.throwable)
        else {
            val oppties = match.contentOrNull()?.oppties
            if (oppties.isNullOrEmpty()) {
                StateEmpty
            } else {
                // Fixed tabs come first: BetBuilder only when available, then Main, reusing the
                // selected instance when Main is the current selection.
                val bundleItems =
                    listOfNotNull(
                        if (betBuilderAvailable) OpptyBundleViewItem.BetBuilder else null,
                        if (selectedBundleItem is OpptyBundleViewItem.Main) selectedBundleItem else OpptyBundleViewItem.Main
                    )
                // map sorted bundles
                val bundlesFound = oppties.mapBundles()
                // With no bundles in visible oppties the whole tab row is empty, even though the
                // fixed BetBuilder and Main items were built.
                if (bundlesFound.isEmpty()) {
                    StateEmpty
                } else {
                    // Found bundles follow the fixed tabs, sorted by their own order.
                    StateContent(bundleItems + bundlesFound.sortedBy(OpptyBundleViewItem::order))
                }
            }
        }
    }
}

/**
 * Hidden oppties contribute no tabs; a bundle name seen in several oppties yields one tab, taken
 * from its first occurrence in list order.
 */
fun List<Oppty>.mapBundles(): List<OpptyBundleViewItem> {

    return filter { !it.isHidden }
        .flatMap { it.bundles ?: listOf() }
        .distinctBy { it.name }
        .map { OpptyBundleViewItem.OpptyBundle(it) }
}
