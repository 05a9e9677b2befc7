package com.selrevan.sportsbook.choice.ui.betgames

import com.selrevan.app.SharedRes
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.UiState
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.choice.domain.entity.BetGamesProductType
import com.selrevan.sportsbook.choice.domain.entity.BetGamesVideo
import com.selrevan.sportsbook.choice.domain.entity.StreamOverlayElement
import com.selrevan.sportsbook.choice.integration.domain.entity.BetGamesOffer
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import dev.icerock.moko.resources.StringResource
import kotlinx.datetime.Instant

/**
 * State of the BetGames screen: the offers, the product menu with each game's countdown, the
 * selected tab, the video stream, the odds of the selected game and the links of its tabs.
 */
data class BetGamesViewState(
    val uiState: UiState<List<BetGamesOffer>> = StateLoading,
    val productMenu: BetGamesProductMenu = BetGamesProductMenu(),
    val tabsData: BetGamesTabsData = BetGamesTabsData(),
    val stream: BetGamesStream = BetGamesStream.EMPTY,
    val soundSource: BetGamesSound.BetGamesSoundSource = BetGamesSound.BetGamesSoundSource.MAIN_VIDEO,
    val status: BetGamesStatus = BetGamesStatus.Empty,
    val progressBar: BetGamesProgressBar = BetGamesProgressBar(),
    val betting: BetGamesBetting = BetGamesBetting(),
    val oddsFilter: OddsFilter = OddsFilter(),
    val notAvailableProducts: List<BetGamesNotAvailableProduct> = emptyList(),
    val resultsUrl: String? = null,
    val chatUrl: String? = null,
    val howToPlayUrl: String? = null,
    val discoverGamesUrl: String? = null,
    val isInMaintenance: Boolean = false,
    val shouldShowWelcomeModal: Boolean = false,
    val isLoadingOdds: Boolean = false,
    val isLoadingProductMenuItem: Boolean = false,
    val noGroupsSelected: Boolean = false,
) : ViewState {

    fun isContentLoading(): Boolean = uiState is StateLoading || isLoadingProductMenuItem

    fun isOddsLoading(): Boolean = isLoadingOdds

    /**
     * One entry per game, in the order of BetGamesProductType; the selected one is found by its
     * league id.
     */
    data class BetGamesProductMenu(
        val items: List<BetGamesProductMenuItem> = BetGamesProductType.entries.map { BetGamesProductMenuItem(it) },
        val selectedItemId: Long = BetGamesProductType.POLISH_POKER.leagueId,
    ) {
        val selectedItem: BetGamesProductMenuItem
            get() = items.first { it.id == selectedItemId }
    }

    /**
     * time is the countdown text to the next round, timeInstant and timeSeconds the time left.
     */
    data class BetGamesProductMenuItem(
        val type: BetGamesProductType,
        val rounds: List<Instant> = emptyList(),
        val time: String = BetGamesViewModel.TIMER_DEFAULT_VALUE,
        val timeInstant: Instant? = null,
        val timeSeconds: Long? = null,
    ) {
        val id: Long get() = type.leagueId

        val name: StringResource
            get() = when (type) {
                BetGamesProductType.POKER -> SharedRes.strings.betgames_poker
                BetGamesProductType.BACCARAT -> SharedRes.strings.betgames_baccarat
                BetGamesProductType.WAR -> SharedRes.strings.betgames_war
                BetGamesProductType.POLISH_POKER -> SharedRes.strings.betgames_poker_polish
                BetGamesProductType.POKER_SIX -> SharedRes.strings.betgames_poker_six
            }

        /**
         * A round is counted down, so its last seconds can be announced.
         */
        fun showLastSecondsToBet(): Boolean = timeInstant != null
    }

    data class BetGamesTabsData(
        val items: List<BetGamesTab> = BetGamesTab.entries,
        val selected: BetGamesTab = BetGamesTab.BETTING,
    )

    enum class BetGamesTab {
        BETTING,
        RESULTS,
        CHAT;

        fun isBetting(): Boolean = this == BETTING

        fun isResults(): Boolean = this == RESULTS

        fun isChat(): Boolean = this == CHAT
    }

    object BetGamesSound {
        /**
         * The player whose sound is heard: the main video of the betting tab or the sticky one.
         */
        enum class BetGamesSoundSource { MAIN_VIDEO, STICKY_VIDEO }
    }

    data class BetGamesStream(
        val hasNoVideoAvailable: Boolean,
        val video: BetGamesVideo,
        val soundOn: Boolean,
        val overlays: List<StreamOverlayElement>,
    ) {
        fun isError(): Boolean = hasNoVideoAvailable

        companion object {
            val EMPTY = BetGamesStream(false, BetGamesVideo(url = ""), false, emptyList())
        }
    }

    sealed interface BetGamesStatus {
        data object WaitForCards : BetGamesStatus
        data object AddBetToBetSlip : BetGamesStatus
        data object LastSecondsToBet : BetGamesStatus
        data object CheckResults : BetGamesStatus
        data object Empty : BetGamesStatus
    }

    data class BetGamesProgressBar(val playback: Playback = Playback.Stop)

    /**
     * allOdds of the game, those of the selected filter, those picked by the player, won ones,
     * ones waiting for the draw (blocked) and hidden ones.
     */
    data class BetGamesBetting(
        val allOdds: List<Odd> = emptyList(),
        val selectedFilterOdds: List<Odd> = emptyList(),
        val selectedOdds: List<Odd> = emptyList(),
        val winOdds: List<Odd> = emptyList(),
        val loadingOdds: List<Odd> = emptyList(),
        val hiddenOdds: List<Odd> = emptyList(),
    )

    data class OddsFilter(
        val items: List<OddsFilterItem> = emptyList(),
        val selected: OddsFilterItem = OddsFilterItem("", emptyList()),
    )

    data class OddsFilterItem(val name: String, val groupIds: List<Long>)

    /**
     * A game outside its opening hours: countdownInstant and leftTime count down to availableFrom.
     */
    data class BetGamesNotAvailableProduct(
        val type: BetGamesProductType,
        val availableFrom: Instant,
        val availableTo: Instant,
        val countdownInstant: Instant,
        val leftTime: String,
        val nearingActivation: Boolean,
    )

    /**
     * The game identifiers (the stream ids of BetGamesProductType) used in the provider's links.
     */
    enum class BetGamesHowToPlayUrlParam(val urlParam: String) {
        POLISH_POKER("pl-poker"), WAR("war-of-bets"), POKER("bet-on-poker"), POKER_SIX("6plus-poker"), BACCARAT("baccarat")
    }

    enum class BetGamesResultsPartnerCode(val value: String) {
        POLISH_POKER("pl-poker"), WAR("war-of-bets"), POKER("bet-on-poker"), POKER_SIX("6plus-poker"), BACCARAT("baccarat")
    }

    enum class BetGamesChatRoom(val value: String) {
        POLISH_POKER("pl-poker"), WAR("war-of-bets"), POKER("bet-on-poker"), POKER_SIX("6plus-poker"), BACCARAT("baccarat")
    }
}
