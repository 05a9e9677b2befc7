/*
 * Shows the virtual sports page with its sheets and tabs. VirtualSportPage collects the view
 * state, builds the stats sheet state and the chip-filter sheet state, and hands them, with a
 * suspending opener for the stats sheet, to StatsSheetContent. VirtualSportStatsBottomSheet puts
 * the statistics web view in a modal sheet over any content. VirtualSportPageUnderScaffold shows
 * the courses or chat tab and the loading, error and maintenance states. VirtualSportCourses lays
 * out the courses tab and opens the stats sheet when a stats event arrives. The page composes the
 * welcome sheet over everything once the view state asks for it.
 */
package com.selrevan.sportsbook.choice.gui.virtual

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.selrevan.app.SharedRes
import com.selrevan.app.gui.generalWebView.GeneralWebViewPage
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.StateLoading
import com.selrevan.design.components.buttons.PrimaryButton
import com.selrevan.design.components.buttons.SecondaryButton
import com.selrevan.design.components.layout.MaintenanceState
import com.selrevan.design.components.layout.StatusFeedback
import com.selrevan.design.components.layout.StatusFeedbackType
import com.selrevan.design.components.layout.TextTabRow
import com.selrevan.design.components.tooling.translate
import com.selrevan.gui.tooling.urlOfDrawable
import com.selrevan.sportsbook.choice.gui.common.ChatRoom
import com.selrevan.sportsbook.choice.gui.common.modal.WelcomeModalBottomSheet
import com.selrevan.sportsbook.choice.gui.common.modal.WelcomeModalIconText
import com.selrevan.sportsbook.choice.integration.domain.entity.VirtualSportMarketItem
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportComponent
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportEvent
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportScreen
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportViewModel
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportViewState
import com.selrevan.sportsbook.choice.ui.virtual.VirtualSportWebViewComponent
import com.selrevan.util.SetGlobalPosition
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.betgames.BetslipACFComponent
import kotlinx.coroutines.launch

/**
 * The virtual sports screen: the welcome sheet, the stats sheet and, inside the legacy activity,
 * the betslip scaffold around the page.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VirtualSportPage(
    virtualSportComponent: VirtualSportComponent,
    allowFilterPanel: Boolean,
    activity: Activity? = null,
    betslipComponent: BetslipACFComponent? = null,
) {
    // A State over the component's Decompose Value; it is read through .value here and handed on
    // whole to StatsSheetContent.
    val viewState = virtualSportComponent.viewState.subscribeAsState()
    val actions = virtualSportComponent.actions
    // Starts hidden; skipHalfExpanded keeps the sheet to hidden or fully expanded.
    val statsBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Readers of this derived state recompose only when chipFilter itself changes, not on every
    // view state update.
    val chipFilterState = remember { derivedStateOf { viewState.value.chipFilter } }
    // The wrapper is rebuilt on each composition, but its sheet state and its three callbacks are
    // remembered. The callbacks are keyed on actions, so they keep their identity between
    // recompositions.
    val chipFilterSheetState = ChipFilterBottomSheetState(
        chipFilterState = chipFilterState,
        sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true),
        onHideBottomSheet = remember(actions) { ChipFilterHideSheetAction(actions) },
        onSubItemSelected = remember(actions) { ChipFilterSheetItemSelectAction(actions) },
        onChipItemClick = remember(actions) { ChipFilterChipItemClickAction(actions) },
    )
    // Remembered per sheet state, so the opener always targets the sheet it was made for; it
    // suspends while the sheet is shown.
    val openStats: suspend () -> Unit = remember(statsBottomSheetState) { { showStatsSheet(statsBottomSheetState) } }

    // Runs for as long as this sheet state stays in composition, and restarts with a new one. It
    // ties the sheet's visibility to the component.
    LaunchedEffect(statsBottomSheetState) { collectStatsSheetVisibility(statsBottomSheetState, virtualSportComponent) }

    Box(Modifier.fillMaxSize()) {
        // Builds the sheet content from all of the page's state and composes it at once.
        StatsSheetContent(
            virtualSportComponent, statsBottomSheetState, activity, betslipComponent, allowFilterPanel,
            chipFilterSheetState, openStats, viewState,
        ).invoke()
        // The sheet reads its flag only when it is first composed, and the flag comes with the
        // configuration after the page: so it is composed over the page once the flag is set.
        if (viewState.value.shouldShowWelcomeModal) {
            // Same rule as above: composed only after the flag is set; dismissing confirms the
            // modal through the actions.
            WelcomeModalBottomSheet(
                onDismissed = actions::onWelcomeModalConfirmed,
                shouldShowWelcomeModal = true,
                lottieRes = R.raw.virtual_sports_welcome_modal,
                title = SharedRes.strings.virtual_sports_welcome_modal_title,
                description = SharedRes.strings.virtual_sports_welcome_modal_desc,
                infoList = listOf(
                    WelcomeModalIconText(
                        R.drawable.ic_arrows,
                        SharedRes.strings.virtual_sports_welcome_modal_filtering_title,
                        SharedRes.strings.virtual_sports_welcome_modal_filtering_desc,
                    ),
                    WelcomeModalIconText(
                        R.drawable.ic_stats,
                        SharedRes.strings.virtual_sports_welcome_modal_stats_title,
                        SharedRes.strings.virtual_sports_welcome_modal_stats_desc,
                    ),
                ),
            ) {}
        }
    }
}

/**
 * Shows the statistics web view in a modal sheet over the page.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun VirtualSportStatsBottomSheet(
    statsComponent: VirtualSportWebViewComponent,
    sheetState: ModalBottomSheetState,
    content: @Composable () -> Unit,
) {
    // The web view fills the width and STATS_SHEET_HEIGHT of the available height; the page
    // content sits under the sheet.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = { GeneralWebViewPage(statsComponent, Modifier.fillMaxWidth().fillMaxHeight(STATS_SHEET_HEIGHT)) },
        content = content,
    )
}

/**
 * The page below the betslip scaffold: the courses and chat tabs, the loading skeleton, the error
 * and maintenance states.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun VirtualSportPageUnderScaffold(
    component: VirtualSportComponent,
    viewState: VirtualSportViewState,
    chipFilterSheetState: ChipFilterBottomSheetState<VirtualSportMarketItem, VirtualSportMarketItem>,
    openStats: suspend () -> Unit,
) {
    // Click handlers cannot call suspend functions, so onOpenStats launches the suspending opener
    // in this composable's scope.
    val actions = component.actions
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // Starts as VirtualSportEvent.None before the events flow emits.
    val event by component.events.collectAsState(VirtualSportEvent.None)
    val onOpenStats: () -> Unit = { coroutineScope.launch { openStats() } }

    // The whole page sits inside the chip-filter sheet layout, so that sheet can cover both tabs.
    ChipFilterModalBottomSheetLayout(chipFilterSheetState) {
        Column(Modifier.fillMaxSize()) {
            // The labels are positional: tab index i selects entries[i], so the label order must
            // match the enum's declaration order.
            val tabs = VirtualSportViewState.VirtualSportTab.entries
            TextTabRow(
                tabs = listOf(SharedRes.strings.virtual_sports_courses.translate(), SharedRes.strings.virtual_sports_chat.translate()),
                selectedTabIndex = tabs.indexOf(viewState.selectedTab),
                onSelect = { index -> TabSelectAction(actions).invoke(tabs[index]) },
            )
            // Maintenance comes first: it replaces the loading, error and course states alike.
            val isLoading = viewState.uiState is StateLoading && !viewState.isMaintenanceState
            // Example: uiState is StateError during maintenance, so isError is false and the
            // course block below shows the maintenance state instead of retry.
            val isError = viewState.uiState is StateError && !viewState.isMaintenanceState
            // The loading skeleton shows only outside maintenance.
            AnimatedVisibility(visible = isLoading, content = VirtualSportPageLambda1)
            if (isError) {
                StatusFeedback(
                    title = SharedRes.strings.common_retry.translate(),
                    type = StatusFeedbackType.Error,
                    modifier = Modifier.padding(vertical = 50.dp, horizontal = 16.dp),
                ) {
                    // Retry calls onRefresh; the secondary button leaves for the main screen.
                    PrimaryButton(text = SharedRes.strings.common_retry.translate(), onClick = actions::onRefresh)
                    SecondaryButton(text = SharedRes.strings.go_to.translate(), onClick = actions::onNavigateToMain)
                }
            }
            // The courses area shows only on the odds tab and only when neither loading nor error
            // holds.
            AnimatedVisibility(
                visible = !isLoading && !isError && viewState.selectedTab.isOdds,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // In maintenance the whole course list is replaced, and pre-match betting is offered.
                if (viewState.isMaintenanceState) {
                    MaintenanceState(
                        onPreMatchBettingClicked = NavigateToPreMatchBettingAction(actions),
                        description = SharedRes.strings.virtual_sports_maintenance_state_desc,
                    )
                } else {
                    VirtualSportCourses(
                        streamComponent = component.streamComponent,
                        scrollState = scrollState,
                        viewState = viewState,
                        actions = actions,
                        chipFilterSheetState = chipFilterSheetState,
                        onOpenStats = onOpenStats,
                        event = event,
                    )
                }
            }
            // The chat tab depends on nothing but the selected tab, so chat stays reachable while
            // loading, on error and in maintenance.
            AnimatedVisibility(visible = viewState.selectedTab.isChat, enter = fadeIn(), exit = fadeOut()) {
                ChatRoom(chatRoom = viewState.chatRoom)
            }
        }
    }
}

/**
 * The courses tab: the stream, the product menu of regions, the queue of rounds, the market chips
 * and the match tiles of the selected round.
 */
@Composable
internal fun VirtualSportCourses(
    streamComponent: VirtualSportWebViewComponent,
    scrollState: ScrollState,
    viewState: VirtualSportViewState,
    actions: VirtualSportScreen.Actions,
    chipFilterSheetState: ChipFilterBottomSheetState<VirtualSportMarketItem, VirtualSportMarketItem>,
    onOpenStats: () -> Unit,
    event: VirtualSportEvent,
) {
    // Stats events open the sheet, whichever of the page's buttons asked for them.
    LaunchedEffect(event) {
        // Keyed on the event, so one event opens the sheet once. A new event that equals the
        // previous one does not restart the effect.
        if (event is VirtualSportEvent.NavigateToMatchStats || event is VirtualSportEvent.NavigateToSeasonStats) onOpenStats()
    }
    Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
        // The stream player is composed only while a video URL is present.
        if (viewState.videoUrl != null) {
            GeneralWebViewPage(streamComponent, Modifier.fillMaxWidth().aspectRatio(VIDEO_ASPECT_RATIO))
        }
        // Regions with no bundled icon get the generic virtual sport icon. A null selected region
        // becomes id 0L, and a selection whose id matches no menu does nothing.
        ProductMenu(
            itemStates = viewState.productMenus.map { menu ->
                ProductMenuItem(
                    label = menu.region.name,
                    iconUrl = urlOfDrawable(getVirtualSportIconResOrNull(menu.region.code) ?: R.drawable._new_ic_vsport),
                    enabled = true,
                    sportId = menu.region.id,
                )
            },
            selectedItemSportId = viewState.selectedProductMenuRegionId ?: 0L,
            onItemSelected = { item -> viewState.productMenus.find { it.region.id == item.sportId }?.let(actions::onProductMenuSelect) },
        )
        // The queue row is left out when there are no queue tabs.
        if (viewState.queueTabs.isNotEmpty()) {
            // If the selected round is not among the tabs, indexOfFirst gives -1, which becomes 0,
            // so the first tab is highlighted. The row scrolls only above the non-scrollable
            // maximum.
            TextTabRow(
                tabs = viewState.queueTabs.map { it.time },
                selectedTabIndex = viewState.queueTabs.indexOfFirst { it.round == viewState.selectedQueueTabRound }.coerceAtLeast(0),
                isScrollable = viewState.queueTabs.size > VirtualSportViewModel.QUEUE_TABS_MAX_NON_SCROLLABLE_TABS,
                onSelect = { index -> actions.onQueueTabSelect(viewState.queueTabs[index].round) },
            )
        }
        ChipFilterRow(chipFilterSheetState)
        // The season stats table button is hidden for dog and horse racing.
        if (!viewState.isDogOrHorse) {
            SecondaryButton(text = SharedRes.strings.virtual_sports_stats_table.translate(), onClick = actions::onSeasonStatsClick)
        }
        // While offers load, a skeleton replaces all match tiles.
        if (viewState.isOffersLoading) {
            VirtualSportSkeletonLoading()
        } else {
            viewState.matchtiles.forEach { matchtile ->
                VirtualSportMatchtile(
                    isDogOrHorse = viewState.isDogOrHorse,
                    matchtile = matchtile,
                    dogsHorsesData = viewState.dogsHorsesData,
                    selectedOdds = viewState.selectedOdds,
                    onOddSelect = actions::onMatchtileOddSelect,
                    setGlobalPosition = SetGlobalPosition { _, _, _ -> },
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    onStatsClick = actions::onMatchtileStats,
                )
            }
        }
    }
}

/**
 * The bundled icon of a virtual sport region code, null for codes that have none.
 */
fun getVirtualSportIconResOrNull(sportCode: String?): Int? = when (sportCode) {
    "virtual_soccer" -> R.drawable._new_ic_vsport_futbol_white
    "virtual_tennis" -> R.drawable._new_ic_vsport_tenis_white
    "virtual_bundesliga" -> R.drawable._new_ic_vsport_bundesliga_white
    "virtual_dogs", "virtual_dogs_racing" -> R.drawable._new_ic_vsport_psy_white
    "virtual_horses", "virtual_horses_racing" -> R.drawable._new_ic_vsport_konie_white
    "virtual_basketball" -> R.drawable._new_ic_vsport_kosz_white
    "twain" -> R.drawable.icon_twain
    else -> null
}

/**
 * Fraction of the available height given to the stats web view: 0.9 of an 800dp area is 720dp.
 */
private const val STATS_SHEET_HEIGHT = 0.9f
/**
 * Width-to-height ratio of the stream: a 360dp-wide player is 202.5dp tall.
 */
private const val VIDEO_ASPECT_RATIO = 16f / 9f
