/*
 * Holds the immutable state of the virtual sport screen. One data class whose defaults describe
 * the initial loading state carries nested enums and data classes for product menus, queue tabs,
 * match tiles and dog or horse race data. A derived property picks market ids from the chip
 * filter, using the main selection first and the sub selection second.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.tools.getCloseDayName
import com.selrevan.core.domain.tools.getDateFormat
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportMarketItem
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOfferOdd
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportOfferSport
import com.selrevan.sportsbook.choice.ui.OddWrapper
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import kotlinx.datetime.Instant

/**
 * Every field has a default, so an empty constructor call gives the loading state (uiState is
 * StateLoading). The chipFilterIos default is built from the chipFilter argument only at
 * construction. Because copy() reuses current values, changing chipFilter through copy leaves
 * chipFilterIos unchanged unless it is also passed. The selectedOdds field is a Set, so adding the
 * same odd id twice keeps one entry.
 */
data class VirtualSportViewState(
    val videoUrl: String? = null,
    val showVideo: Boolean = false,
    val chatRoom: String = "vsport",
    val title: String? = null,
    val isDogOrHorse: Boolean = false,
    val selectedProductMenuRegionId: Long? = null,
    val selectedTab: VirtualSportTab = VirtualSportTab.ODDS,
    val selectedQueueTabRound: Long? = null,
    val productMenus: List<VirtualSportProductMenu> = emptyList(),
    val queueTabs: List<VirtualSportQueueTab> = emptyList(),
    val matchtiles: List<VirtualSportMatchtile> = emptyList(),
    val dogsHorsesData: VirtualSportDogsHorsesData? = null,
    val selectedOdds: Set<Long> = emptySet(),
    val uiState: UiState<Unit> = StateLoading,
    val isMaintenanceState: Boolean = false,
    val isOffersLoading: Boolean = false,
    val isOffersOddsLoading: Boolean = false,
    val statsUrl: String? = null,
    val chipFilter: ChipFilterViewState<VirtualSportMarketItem, VirtualSportMarketItem> = ChipFilterViewState.empty(),
    val chipFilterIos: VSChipFilterIosViewState = chipFilter.toVSChipFilterIosViewState(),
    val shouldShowWelcomeModal: Boolean = false,
) : ViewState {
    /**
     * The two tabs have their own boolean checks, so callers can test the current tab without
     * comparing enum values.
     */
    enum class VirtualSportTab {
        ODDS,
        CHAT,
        ;

        val isOdds: Boolean get() = this == ODDS

        val isChat: Boolean get() = this == CHAT
    }

    data class VirtualSportProductMenu(
        val region: Region,
        val videoUrl: String,
    )

    /**
     * The startAt value is nullable, and the time string is kept alongside it as a separate value.
     */
    data class VirtualSportQueueTab(
        val regionId: Long,
        val round: Long,
        val marketIds: List<Long>,
        val tournamentName: String,
        val startAt: Instant?,
        val time: String,
    )

    data class VirtualSportMatch(
        val awayTeamName: String = "",
        val homeTeamName: String = "",
        val name: String?,
        val isMultiplePlayers: Boolean = false,
        val players: List<VirtualSportMatchPlayer> = emptyList(),
        val note: String?,
        val marketCount: Long = 0,
        val league: League,
        val sport: VirtualSportOfferSport,
        val region: Region,
        val startAt: Instant?,
        val time: String?,
    ) {
        /**
         * Uses the close-day name when that call yields a value and otherwise wraps the formatted
         * date as a StringDesc. The result is null when startAt is null.
         */
        fun startDateFormatted(): StringDesc? =
            startAt?.getCloseDayName() ?: startAt?.getDateFormat()?.desc()
    }

    data class VirtualSportMatchPlayer(
        val name: String,
        val iconUrl: String?,
        val id: String,
    )

    /**
     * Holds the odds twice: odds is a flat list and structuredOdds is a list of lists of
     * OddWrapper.
     */
    data class VirtualSportMatchtile(
        val marketId: Long,
        val round: Long,
        val showStatistics: Boolean,
        val match: VirtualSportMatch,
        val odds: List<VirtualSportOfferOdd>,
        val structuredOdds: List<List<OddWrapper>>,
    )

    data class VirtualSportDogsHorsesData(
        val id: Long,
        val type: VirtualSportDogsHorsesType,
        val trackName: String,
        val lapsCount: Long,
        val totalLapsCount: Long,
        val formattedLaps: String,
        val competitorsCount: Int,
        val tournamentName: String?,
    )

    /**
     * Names the kind of race that VirtualSportDogsHorsesData.type refers to.
     */
    enum class VirtualSportDogsHorsesType { HORSES, DOGS }

    /**
     * Market ids of the selected chip, falling back to those of the selected sub-chip.
     */
    val selectedMarketFilterIds: List<Long>
        get() {
            // Chip ids [3, 4] return [3, 4]. An empty or missing main chip falls through to the
            // sub-chip's ids, and with neither present the result is an empty list.
            val byMain = chipFilter.selectedItem?.ids.orEmpty()
            val bySub = chipFilter.selectedSubItem?.ids.orEmpty()
            return if (byMain.isNotEmpty()) byMain else bySub
        }
}
