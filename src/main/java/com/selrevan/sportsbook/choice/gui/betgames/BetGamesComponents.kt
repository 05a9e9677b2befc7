/*
 * Compose pieces of the BetGames screen: an unavailability notice, a provider web page of other
 * games, the round's status line, the main stream with an odds overlay, a small sticky player, the
 * tab row, the betting tab and a results page. Each one draws only what it is given from
 * BetGamesViewState and reports taps, selections and visibility back through callbacks. Apart from
 * remembered helpers, none of them holds state. The sticky player reuses the status line, so both
 * show the same text for a status. Sizes used more than once are kept as constants at the end.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.selrevan.app.SharedRes
import com.selrevan.core.domain.network.VideoQuality
import com.selrevan.design.components.buttons.Link
import com.selrevan.design.components.buttons.SecondaryButton
import com.selrevan.design.components.layout.OnSoundIconClick
import com.selrevan.design.components.layout.StatusFeedback
import com.selrevan.design.components.layout.StatusFeedbackType
import com.selrevan.design.components.layout.TextTabRow
import com.selrevan.design.components.layout.VideoPlayer
import com.selrevan.design.components.layout.VideoType
import com.selrevan.design.components.tooling.translate
import com.selrevan.gui.components.webview.WebView
import com.selrevan.gui.components.webview.rememberWebViewState
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.gui.common.odds.OddSection
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesViewState
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesViewState.BetGamesSound.BetGamesSoundSource
import com.selrevan.sportsbook.choice.ui.getStructuredOdds
import com.selrevan.util.SetGlobalPosition
import cz.teldedex.sts.R

/**
 * Polish poker outside its opening hours: when it opens again.
 */
@Composable
internal fun BetGamesPolishPokerNotAvailable(
    product: BetGamesViewState.BetGamesNotAvailableProduct,
    modifier: Modifier = Modifier,
) {
    // The feedback has a fixed title, and its description depends on nearingActivation.
    StatusFeedback(
        title = SharedRes.strings.betgames_poker_polish_availability.translate(),
        type = StatusFeedbackType.Info,
        description = if (product.nearingActivation) {
            // When the product is not near opening, the start-at text is followed by a space and
            // leftTime, for example the text plus " 2h".
            SharedRes.strings.betgames_poker_polish_start_soon.translate()
        } else {
            "${SharedRes.strings.betgames_poker_polish_start_at.translate()} ${product.leftTime}"
        },
        modifier = modifier.padding(vertical = 24.dp, horizontal = 16.dp),
    )
}

/**
 * The provider's page of other games; the links it follows are handed to action.
 */
@Composable
internal fun BetGamesDiscover(url: String?, action: (String) -> Unit, modifier: Modifier = Modifier) {
    // Without a URL nothing is composed at all, not even an empty box of the discover height.
    url ?: return
    // The client is remembered per URL and action, so it is rebuilt only when one of them changes;
    // the height is fixed at DISCOVER_HEIGHT dp.
    WebView(
        state = rememberWebViewState(url),
        modifier = modifier.fillMaxWidth().height(DISCOVER_HEIGHT.dp),
        client = remember(url, action) { HowToPlayRedirectClient(url, action) },
        factory = BetGamesWebViewFactory,
    )
}

/**
 * The round's status line; a new status fades in over the old one.
 */
@Composable
internal fun BetGamesStatusBar(status: BetGamesViewState.BetGamesStatus, modifier: Modifier = Modifier) {
    // Each new status value starts the transition given by StatusBarContentTransform, and the old
    // text animates out.
    AnimatedContent(targetState = status, modifier = modifier, transitionSpec = { StatusBarContentTransform(this) }, label = "status") {
        // Empty maps to no string, so an empty but padded Text is still laid out and keeps the
        // line's height.
        val text = when (it) {
            BetGamesViewState.BetGamesStatus.WaitForCards -> SharedRes.strings.betgames_status_wait_for_cards
            BetGamesViewState.BetGamesStatus.AddBetToBetSlip -> SharedRes.strings.betgames_status_add_bet_to_betslip
            BetGamesViewState.BetGamesStatus.LastSecondsToBet -> SharedRes.strings.betgames_status_last_secons_to_bet
            BetGamesViewState.BetGamesStatus.CheckResults -> SharedRes.strings.betgames_status_check_results
            BetGamesViewState.BetGamesStatus.Empty -> null
        }
        Text(text = text?.translate().orEmpty(), modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
    }
}

/**
 * The game's stream with its odds overlay; reports whether it is still visible on screen.
 */
@Composable
internal fun BetGamesVideoPlayer(
    stream: BetGamesViewState.BetGamesStream,
    source: BetGamesSoundSource,
    onVisible: (Boolean) -> Unit,
    soundAction: OnSoundIconClick,
    fullScreenAction: (VideoQuality?) -> Unit,
    closeAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A broken stream shows a warning with a button that runs closeAction. The early return means
    // no player or visibility listener is composed.
    if (stream.isError()) {
        StatusFeedback(
            title = SharedRes.strings.betgames_stream_not_available_title.translate(),
            type = StatusFeedbackType.Warning,
            description = SharedRes.strings.betgames_stream_not_available_description.translate(),
            modifier = modifier.padding(vertical = 24.dp, horizontal = 16.dp),
        ) {
            SecondaryButton(text = SharedRes.strings.betgames_stream_not_available_button.translate(), onClick = closeAction)
        }
        return
    }
    // The listener is remembered per onVisible. Every layout pass reports true while the window
    // bounds of the layout have a height above zero, and false once the layout is out of view.
    val onVisibleListener = remember(onVisible) { MainVideoVisibilityListener(onVisible) }
    ConstraintLayout(modifier.fillMaxWidth().onGloballyPositioned { onVisibleListener(it.boundsInWindow().height > 0f) }) {
        val (video, overlay) = createRefs()
        // Sound plays here only when the stream's sound is on and the main video is the chosen
        // sound source.
        VideoPlayer(
            type = VideoType.Stream(stream.video.url),
            modifier = Modifier.constrainAs(video, VideoMatchParentConstraints),
            soundOn = stream.soundOn && source == BetGamesSoundSource.MAIN_VIDEO,
            onSoundIconClick = soundAction,
            quality = stream.video.quality,
            onQualityChanged = fullScreenAction,
        )
        // The overlay is placed against the video's reference, so it follows the player's size.
        OddsOverlay(stream.overlays, Modifier.constrainAs(overlay, VideoConstraintsBlock(video)))
    }
}

/**
 * A small zoomed copy of the stream with the game's name and status; a tap leads to betting.
 */
@Composable
internal fun BetGamesStickyVideoPlayer(
    name: String,
    status: BetGamesViewState.BetGamesStatus,
    url: String,
    isSoundOn: Boolean,
    onVoucherClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes after clickable, so the padding area also takes taps.
    Row(modifier.fillMaxWidth().clickable(onClick = onVoucherClick).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Fixed at STICKY_VIDEO_WIDTH by STICKY_VIDEO_HEIGHT dp and clipped, so the transformed
        // surface cannot draw outside it; controls are hidden.
        VideoPlayer(
            type = VideoType.Stream(url),
            modifier = Modifier.size(STICKY_VIDEO_WIDTH.dp, STICKY_VIDEO_HEIGHT.dp).clipToBounds(),
            soundOn = isSoundOn,
            videoSurfaceViewPostTransformation = StickyVideoSurfaceTransform,
            showControls = false,
        )
        // The status line is the same component as on the main screen, so status changes animate
        // here too.
        Column(Modifier.padding(start = 8.dp)) {
            Text(text = name)
            BetGamesStatusBar(status)
        }
    }
}

/** The betting, results and chat tabs. */
@Composable
internal fun BetGamesTabRow(
    data: List<BetGamesViewState.BetGamesTab>,
    selected: BetGamesViewState.BetGamesTab,
    selectTab: (BetGamesViewState.BetGamesTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Labels come from Android string resources in the order of data. selectedTabIndex is -1 when
    // selected is not in data, and onSelect maps the index back to the tab.
    TextTabRow(
        tabs = data.map { tab ->
            stringResource(
                when (tab) {
                    BetGamesViewState.BetGamesTab.BETTING -> R.string.bets
                    BetGamesViewState.BetGamesTab.RESULTS -> R.string.results
                    BetGamesViewState.BetGamesTab.CHAT -> R.string.chat
                },
            )
        },
        selectedTabIndex = data.indexOf(selected),
        modifier = modifier,
        onSelect = { index -> selectTab(data[index]) },
    )
}

/**
 * The betting tab: the odds filters, the odds of the selected filter and the game rules link.
 */
@Composable
internal fun BetGamesBetting(
    oddsFilter: BetGamesViewState.OddsFilter,
    gameRulesUrl: String?,
    isLoading: Boolean,
    betting: BetGamesViewState.BetGamesBetting,
    filterSelect: (BetGamesViewState.OddsFilterItem) -> Unit,
    soundChange: (BetGamesSoundSource) -> Unit,
    redirect: (String) -> Unit,
    bettingOddSelect: (Odd) -> Unit,
    setGlobalPosition: (itemId: Long, y: Float, onComplete: () -> Unit) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The chip filter item is built on each composition and drawn for every index of the filter's
    // items in a horizontal row.
    Column(modifier.fillMaxWidth()) {
        val chipItem = BetGamesChipFilterItem(oddsFilter.items, oddsFilter, filterSelect)
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(oddsFilter.items.size) { index -> with(chipItem) { invoke(index) } }
        }
        // While loading, a skeleton replaces the odds without the product menu, and the rules link
        // below still shows.
        if (isLoading) {
            BetGamesOddsSkeletonLoading(showProductMenu = false)
        } else {
            // Hidden odds are removed by id before structuring. For example, filter odds 1, 2 and
            // 3 with odd 2 hidden leave 1 and 3. Selected odds are passed as a set of ids.
            OddSection(
                structuredOdds = getStructuredOdds(betting.selectedFilterOdds.filter { odd -> betting.hiddenOdds.none { it.id == odd.id } }),
                selectedOdds = betting.selectedOdds.map { it.id }.toSet(),
                modifier = Modifier.padding(horizontal = 16.dp),
                winOdds = betting.winOdds,
                loadingOdds = betting.loadingOdds,
                setGlobalPosition = SetGlobalPosition(setGlobalPosition),
                onOdd = bettingOddSelect,
            )
        }
        // The rules link appears only when a URL exists, and tapping it hands that URL to
        // redirect.
        gameRulesUrl?.let { url ->
            Link(
                text = SharedRes.strings.betgames_how_to_play.translate(),
                modifier = Modifier.padding(16.dp),
                onClick = { redirect(url) },
            )
        }
    }
}

/** The results page of the selected game. */
@Composable
internal fun BetGamesResults(url: String?, modifier: Modifier = Modifier) {
    // A null URL is loaded as an empty string rather than skipping the WebView.
    WebView(
        state = rememberWebViewState(url.orEmpty()),
        modifier = modifier.fillMaxSize(),
        factory = ResultsWebViewFactory,
    )
}

/**
 * Height in dp of the discover page.
 */
private const val DISCOVER_HEIGHT = 400
/**
 * Together with the height, this gives 96 by 54 dp, a 16:9 ratio since 96 / 54 = 16 / 9.
 */
private const val STICKY_VIDEO_WIDTH = 96
private const val STICKY_VIDEO_HEIGHT = 54
