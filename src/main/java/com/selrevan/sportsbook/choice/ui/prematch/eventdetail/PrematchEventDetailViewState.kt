/*
 * Holds the prematch event detail screen state: a header, sport, region and league as UiState
 * values, the selected odds, a login flag and a links config. Breadcrumbs, tabs, enabled tabs and
 * the betradar id are derived from those values. The lazy values are computed once per instance,
 * so a changed state must be produced as a new instance, for example with copy, for them to
 * follow.
 */
package com.selrevan.sportsbook.choice.ui.prematch.eventdetail

import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.contentOrNull
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.core.domain.tools.getHoursMinutesFormat
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.choice.domain.util.backgroundHexaColor
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport
import com.selrevan.sportsbook.choice.integration.domain.valueObject.SportBackground
import com.selrevan.sportsbook.choice.ui.prematch.Breadcrumb
import com.selrevan.sportsbook.choice.ui.prematch.combineBreadcumbs

import dev.icerock.moko.resources.desc.StringDesc

data class PrematchEventDetailViewState(
    val selectedTab: Tab = defaultTab,
    val header: UiState<HeaderViewState> = StateLoading,
    val selectedOdds: List<Odd> = listOf(),
    val sport: UiState<Sport> = StateLoading,
    val region: UiState<Region> = StateLoading,
    val league: UiState<League> = StateLoading,
    val isLoggedIn: Boolean = false,
    internal val links: LinksConfig? = null
) : ViewState {

    companion object {
        val defaultTab: Tab
            get() = Tab.ODDS

        enum class Tab { ODDS, STATISTICS, CHAT }
    }

    /**
     * Built once from the region, sport, league and links held by this instance.
     */
    val breadrumbs: UiState<List<Breadcrumb>> by lazy {
        combineBreadcumbs(region, sport, league, links)
    }

    val betradarId
        get() = header.contentOrNull()?.match?.betradarId

    /**
     * While the header is loading, or its market count is unknown or non-zero, all three tabs are
     * kept; a count of 0 drops STATISTICS, leaving ODDS and CHAT.
     */
    val tabs: List<Tab> by lazy {
        if (isOutright()) Tab.values().toList() - Tab.STATISTICS
        else Tab.values().toList()
    }

    /**
     * ODDS is always enabled; STATISTICS is enabled only when hasStatistics is exactly true, so a
     * header without content leaves it off. CHAT is never listed here.
     */
    val enabledTabs: List<Tab> by lazy {
        listOfNotNull(
            Tab.ODDS,
            if (hasStatistics == true) Tab.STATISTICS else null
        )
    }

    // An event without markets is treated as an outright; unknown counts are not.
    private fun isOutright(): Boolean = (header.contentOrNull()?.match?.marketsCount ?: -1L) == 0L
    /**
     * Null whenever the header has no content.
     */
    private val hasStatistics: Boolean? get() = header.contentOrNull()?.match?.hasStatistics()

    /**
     * Defaults come from the match: an empty away team name marks a single event, a missing start
     * date gives an empty start time, and a missing sport colour falls back to the default
     * background.
     */
    data class HeaderViewState(
        val match: Match,
        val isSingleEvent: Boolean = match.name.awayTeamName.isEmpty(),
        val homeTeamName: String = match.name.homeTeamName,
        val awayTeamName: String = match.name.awayTeamName,
        val homeTeamLogoUrl: String? = null,
        val awayTeamLogoUrl: String? = null,
        val startTime: String = match.dateStart?.getHoursMinutesFormat().orEmpty(),
        val startDate: StringDesc? = match.startDateFormatted(),
        val description: String? = match.note,
        val backgroundColor: String = match.sport?.backgroundHexaColor() ?: SportBackground.Default.hexaColor
    )
}
