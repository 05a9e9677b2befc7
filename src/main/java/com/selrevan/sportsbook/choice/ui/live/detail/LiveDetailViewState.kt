/*
 * Holds the live match detail screen's state and derives what it shows from the raw loading
 * states. Source data (match, header, insights, favorites, market-info ids) and user selections
 * are stored as constructor values. Lazy properties combine them into tabs, the overview mode,
 * booster insights, bundle tabs and market rows. Each lazy value is computed once per instance, so
 * a change must go through a new instance, such as a copy, for the derived values to follow it.
 */
package com.selrevan.sportsbook.choice.ui.live.detail

import com.selrevan.app.SharedRes
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.contentOrNull
import com.selrevan.core.domain.genericMapContent
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.choice.domain.entity.MarketInfo
import com.selrevan.sportsbook.choice.integration.domain.entity.BetboosterInsight
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.ui.BetBoosterViewState
import com.selrevan.sportsbook.choice.ui.OpptyBundleViewItem
import com.selrevan.sportsbook.choice.ui.getStructuredOdds
import com.selrevan.sportsbook.choice.ui.live.common.Scoreboard
import com.selrevan.sportsbook.choice.ui.prematch.MarketViewState
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.eventDetailOdds.mapBundles
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

data class LiveDetailViewState(
    val selectedTab: Tab = defaultTab,
    val header: UiState<HeaderViewState> = StateLoading,

    // Bundles + Odds
    val selectedBundleItem: OpptyBundleViewItem = OpptyBundleViewItem.Main,
    val selectedOdds: Set<Long> = hashSetOf(),
    val collapsedMarkets: List<Long> = emptyList(),

    // Info modal
    val expandedMarketInfo: MarketInfo? = null,

    // Source data for transformation, not rendered directly.
    private val betboosterInsightBases: UiState<List<BetboosterInsight>> = StateLoading,
    internal val matchData: UiState<Match> = StateLoading,
    private val favoriteMarkets: UiState<List<String>> = StateLoading,
    private val marketInfoAvailable: Iterable<Long> = emptyList(),

    val isLoggedIn: Boolean = false
) : ViewState {

    /**
     * When the header content reports exactly zero markets, the match is treated as outright and
     * STATS is dropped. While the header has no content, the count is null, so all five tabs are
     * listed.
     */
    val tabs: List<Tab> by lazy {
        if (isOutright()) {
            Tab.values().toList() - Tab.STATS
        } else {
            Tab.values().toList()
        }
    }

    /**
     * OVERVIEW is always enabled. The other tabs are enabled only when their flag is true, so a
     * null flag from a header or match without content counts as disabled. CHAT is never added
     * here.
     */
    val enabledTabs: List<Tab> by lazy {
        listOfNotNull(
            Tab.OVERVIEW,
            Tab.VIDEO.takeIf { hasStream == true },
            Tab.STATS.takeIf { hasStatistics == true },
            Tab.TRACKER.takeIf { hasTracker == true }
        )
    }

    /**
     * A match without content yields a null display type, which falls through to Unavailable.
     */
    val overviewDisplayState: OverviewDisplayState by lazy {
        when (matchData.contentOrNull()?.displayType) {
            Match.MatchDisplayType.NOT_STARTED -> OverviewDisplayState.NotStarted
            Match.MatchDisplayType.IS_RUNNING -> OverviewDisplayState.Markets
            Match.MatchDisplayType.ENDED -> OverviewDisplayState.Finished
            else -> OverviewDisplayState.Unavailable
        }
    }

    /**
     * The order of checks matters: loading of either source wins over any error, and a match error
     * is reported before an insight error. For example, a failed match with insights still loading
     * gives StateLoading.
     */
    val betboosterInsights: UiState<List<BetBoosterViewState>> by lazy {
        when {
            (matchData is StateLoading || betboosterInsightBases is StateLoading) -> StateLoading
            matchData is StateError -> StateError(matchData.throwable)
            betboosterInsightBases is StateError -> StateError(betboosterInsightBases.throwable)
            betboosterInsightBases is StateEmpty -> StateEmpty

            else -> {
                // Past the branches above, matchData is neither loading nor an error, but it may
                // still hold no content, which yields StateEmpty.
                val match = matchData.contentOrNull()
                if (match == null) {
                    StateEmpty
                } else {
                    StateContent(
                        BetBoosterViewState.pairTipId(
                            match.oppties,
                            betboosterInsightBases.contentOrNull() ?: emptyList(),
                            match
                        )
                    )
                }
            }
        }
    }

    /**
     * Main is always placed first, ahead of the mapped bundles sorted by order. If the match maps
     * to no bundles at all, the result is StateEmpty rather than a lone Main tab.
     */
    val bundles: UiState<List<OpptyBundleViewItem>> by lazy {
        matchData.genericMapContent { match ->
            val mainTab = listOf(OpptyBundleViewItem.Main)
            val mappedBundles = match.oppties.mapBundles()
            if (mappedBundles.isNotEmpty()) {
                StateContent(mainTab + mappedBundles.sortedBy { it.order })
            } else {
                StateEmpty
            }
        }
    }

    /**
     * Keeps only oppties that are not hidden and have odds. With a concrete bundle selected, an
     * oppty also needs a bundle of the same name; Main keeps all of them. Rows are sorted by
     * order, and then the stable descending sort lifts favorites while keeping their order. For
     * example, orders 1, 2, 3 with only 3 a favorite become 3, 1, 2.
     */
    val markets: UiState<List<MarketViewState>> by lazy {
        matchData.genericMapContent { match ->
            val allFavoriteOdds = favoriteMarkets.contentOrNull()
            val oppties = match.oppties
                .filter { !it.isHidden }
                .filter { oppty ->
                    oppty.odds.isNotEmpty() && when (val selectedBundle = selectedBundleItem) {
                        is OpptyBundleViewItem.OpptyBundle -> {
                            // Comparing with true makes an oppty with a null bundle list count as
                            // not in the bundle.
                            oppty.bundles?.any { opptyBundle ->
                                opptyBundle.name == selectedBundle.opptyBundle.name
                            } == true
                        }
                        else -> true
                    }
                }
                .sortedBy { it.order }

            if (oppties.isEmpty()) {
                StateEmpty
            } else {
                // Favorites are matched on opptyName, and favorites that have not loaded mark
                // nothing. Market info needs the type id to be in marketInfoAvailable. A missing
                // type id gives typeId 0 and no market info.
                StateContent(oppties
                    .map { oppty ->
                        MarketViewState(
                            id = oppty.id,
                            note = oppty.note,
                            infoNumber = "#${oppty.infoNumber}",
                            structuredOdds = oppty.getStructuredOdds(),
                            typeId = oppty.idOpptyType ?: 0L,
                            isFavorite = allFavoriteOdds?.contains(oppty.opptyName) ?: false,
                            hasMarketInfo = oppty.idOpptyType?.let { marketInfoAvailable.contains(it) } ?: false,
                            originalMarketName = if (oppty.opptyName.isNullOrEmpty()) oppty.name else oppty.opptyName,
                            sportCode = match.sport?.code,
                        )
                    }
                    .sortedByDescending { it.isFavorite }
                )
            }
        }
    }

    /**
     * True only for a header with content and a market count of exactly 0. A null count or a
     * header without content gives false.
     */
    private fun isOutright() = header.contentOrNull()?.marketsCount == 0L

    /**
     * These flags are null until the header (or, for the stream, the match) has content, and
     * enabledTabs treats null as false.
     */
    private val hasStatistics: Boolean?
        get() = header.contentOrNull()?.hasStatistics
    private val hasTracker: Boolean?
        get() = header.contentOrNull()?.hasTracker
    private val hasStream: Boolean?
        get() = matchData.contentOrNull()?.hasStream()

    companion object {
        // Used as the initial selectedTab.
        val defaultTab = Tab.OVERVIEW

        enum class OverviewDisplayState {
            NotStarted, Finished, Unavailable, Markets
        }

        // Each tab carries its own localized label resource. The declaration order is the order
        // used by tabs and enabledTabs.
        enum class Tab(val tabLabel: StringDesc) {
            OVERVIEW(SharedRes.strings.live_detail_tab_overview.desc()),
            VIDEO(SharedRes.strings.live_detail_tab_tv.desc()),
            TRACKER(SharedRes.strings.live_detail_tab_tracker.desc()),
            STATS(SharedRes.strings.live_detail_tab_stats.desc()),
            CHAT(SharedRes.strings.live_detail_tab_chat.desc())
        }
    }

    /**
     * Besides the rendered fields, marketsCount, hasStatistics and hasTracker are read by the
     * outer state to build tabs and enabledTabs.
     */
    data class HeaderViewState(
        val isMatchPinned: Boolean,
        val sportIconUrl: String?,
        val regionIconUrl: String?,
        val isSingleTeam: Boolean,
        val leagueText: StringDesc,
        val isSingleEvent: Boolean,
        val homeTeamName: StringDesc,
        val awayTeamName: StringDesc,
        val homeTeamLogoUrl: String?,
        val awayTeamLogoUrl: String?,
        val startTime: String?,
        val startDate: StringDesc?,
        val description: StringDesc?,
        val backgroundColor: String,
        val scoreboard: Scoreboard?,
        val matchPartName: StringDesc,
        val formattedGameTime: String?,

        // shallow state used for calculations of other properties
        internal val marketsCount: Long?,
        internal val hasStatistics: Boolean,
        internal val hasTracker: Boolean,
        internal val statisticsId: String?
    )
}
