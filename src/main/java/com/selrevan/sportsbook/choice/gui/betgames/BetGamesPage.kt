/*
 * Shows the BetGames page and picks its state. BetGamesPage turns the component's view state and
 * events into Compose state and builds the content once per component. It wraps that content in
 * the betslip scaffold only when both an activity and a betslip component are given.
 * BetGamesPageImpl shows exactly one of maintenance, error, empty or the product content, then
 * lays the welcome sheet over it when asked. In the product content, the filter row, the product
 * menu content and the sticky player share one scroll state, one coroutine scope and a flag that
 * says whether the sticky video should show.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.selrevan.app.SharedRes
import com.selrevan.core.domain.StateEmpty
import com.selrevan.core.domain.StateError
import com.selrevan.design.components.buttons.PrimaryButton
import com.selrevan.design.components.buttons.SecondaryButton
import com.selrevan.design.components.layout.MaintenanceState
import com.selrevan.design.components.layout.StatusFeedback
import com.selrevan.design.components.layout.StatusFeedbackType
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.theme.StsTheme
import com.selrevan.gui.filter.TimerFilterRow
import com.selrevan.sportsbook.choice.domain.entity.BetGamesProductType
import com.selrevan.sportsbook.choice.gui.common.modal.WelcomeModalBottomSheet
import com.selrevan.sportsbook.choice.gui.common.modal.WelcomeModalIconText
import com.selrevan.sportsbook.choice.integration.domain.valueObject.TimerFilter
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesComponent
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesEvent
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesScreen
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesViewState
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesViewState.BetGamesSound.BetGamesSoundSource.MAIN_VIDEO
import com.selrevan.sportsbook.choice.ui.betgames.BetGamesViewState.BetGamesSound.BetGamesSoundSource.STICKY_VIDEO
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.betgames.BetslipACFComponent
import cz.teldedex.sts.gui.betgames.BetslipScaffold
import kotlinx.coroutines.launch

/**
 * The BetGames screen; inside the legacy activity it sits in the betslip scaffold.
 */
@Composable
fun BetGamesPage(
    component: BetGamesComponent,
    allowFilterPanel: Boolean,
    activity: Activity? = null,
    betslipComponent: BetslipACFComponent? = null,
) {
    // subscribeAsState exposes the component's Decompose Value as Compose State, so each new view
    // state recomposes the readers.
    val viewState = component.viewState.subscribeAsState()
    // Holds null until the events flow emits, then always the latest event, so consumers must
    // accept null.
    val event = component.events.collectAsState(null)
    // Keyed on the component, so the content is rebuilt only for a different component instance.
    // It gets the State holders, not their current values, so the remembered object stays valid
    // while the values change.
    val content = remember(component) { BetGamesPageContent(component, viewState, event) }
    // Both are required; with only one of them the page is shown without the scaffold.
    if (activity != null && betslipComponent != null) {
        BetslipScaffold(activity, betslipComponent, allowFilterPanel) { content() }
    } else {
        content()
    }
}

/**
 * The welcome sheet over the page: maintenance, error, no offers, or the product menu with the
 * content of the selected game.
 */
@Composable
internal fun BetGamesPageImpl(
    viewState: BetGamesViewState,
    actions: BetGamesScreen.Actions,
    event: BetGamesEvent?,
) {
    // The same scroll state drives the column and is passed to the product menu selection and to
    // the sticky player's voucher click, so those can work on this column's scroll.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // Starts false, so no sticky video shows before the main video reports that it is off screen.
    // It is written by the visibility callback below and also passed to the product menu
    // selection.
    val shouldShowStickyVideo = remember { mutableStateOf(false) }

    Box(Modifier.fillMaxSize()) {
        // Branch order matters: maintenance is checked first, so it wins even when uiState is an
        // error or empty.
        when {
            viewState.isInMaintenance -> MaintenanceState(
                onPreMatchBettingClicked = BetGamesPageImplNavigateToPreMatchBetting(actions),
                description = SharedRes.strings.betgames_maintenance_state_desc,
            )
            // The error state offers retry and a way back to the main screen.
            viewState.uiState is StateError -> StatusFeedback(
                title = SharedRes.strings.common_retry.translate(),
                type = StatusFeedbackType.Error,
                modifier = Modifier.padding(vertical = 50.dp, horizontal = 16.dp),
            ) {
                // Retry asks the component for fresh data through the actions.
                PrimaryButton(text = SharedRes.strings.common_retry.translate(), onClick = BetGamesPageImplRefresh(actions))
                SecondaryButton(text = SharedRes.strings.go_to.translate(), onClick = BetGamesPageImplNavigateToMain(actions))
            }
            // The empty state offers only retry and no way out.
            viewState.uiState is StateEmpty -> StatusFeedback(
                title = SharedRes.strings.betgames_empty_state_desc.translate(),
                type = StatusFeedbackType.Info,
                modifier = Modifier.padding(vertical = 50.dp, horizontal = 16.dp),
            ) {
                PrimaryButton(text = SharedRes.strings.common_retry.translate(), onClick = BetGamesPageImplEmptyStateRefresh(actions))
            }
            else -> Box(Modifier.fillMaxSize()) {
                Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
                    // Each product menu item becomes a timer filter with the icon of its product
                    // type, its translated name and its time.
                    TimerFilterRow(
                        items = viewState.productMenu.items.map { item ->
                            TimerFilter(item.id, item.type.iconRes(), item.name.translate(), item.time)
                        },
                        selectedId = viewState.productMenu.selectedItemId,
                        onSelect = { filter ->
                            coroutineScope.launch {
                                // Runs in a coroutine from rememberCoroutineScope, so it is
                                // cancelled once the page leaves composition.
                                selectProductMenuItem(scrollState, BetGamesPageImplProductMenuSelect(actions), filter, shouldShowStickyVideo)
                            }
                        },
                    )
                    // Null when no unavailable product has a league id equal to the selected menu
                    // id.
                    val selectedProductAvailability = viewState.notAvailableProducts
                        .find { it.type.leagueId == viewState.productMenu.selectedItemId }
                    // Invoked with this column's scope, a visibility callback for the main video
                    // and a completion callback that just calls onComplete.
                    BetGamesProductMenuContent(viewState, selectedProductAvailability, actions).invoke(
                        this,
                        { isVisible ->
                            // Once the main video leaves the screen, the sticky one shows and its
                            // sound takes over.
                            if (shouldShowStickyVideo.value == isVisible) {
                                // Acts only when the flag and the visibility report agree, which
                                // means the state really flipped. With the flag false, a report
                                // that the main video is not visible sets the flag true and moves
                                // sound to the sticky video. Another "not visible" report then
                                // does nothing. A "visible" report sets the flag false and gives
                                // sound back to the main video.
                                shouldShowStickyVideo.value = !isVisible
                                // The sound source is reported to the component, which feeds back
                                // into the viewState.soundSource read by the sticky player.
                                BetGamesPageImplSoundSourceChanged(actions)(if (isVisible) MAIN_VIDEO else STICKY_VIDEO)
                            }
                        },
                        { _, _, onComplete -> onComplete() },
                    )
                }
                // The sticky player needs all three: the flag, the betting tab selected and a
                // stream that is not in error.
                AnimatedVisibility(
                    visible = shouldShowStickyVideo.value && viewState.tabsData.selected.isBetting() && !viewState.stream.isError(),
                    enter = slideInHorizontally(initialOffsetX = SlideInOffset),
                    exit = slideOutHorizontally(targetOffsetX = SlideOutOffset),
                ) {
                    // Plays sound only when stream sound is on and the sticky video owns the
                    // sound, so the two players never both play sound.
                    BetGamesStickyVideoPlayer(
                        name = viewState.productMenu.selectedItem.name.translate(),
                        status = viewState.status,
                        url = viewState.stream.video.url,
                        isSoundOn = viewState.stream.soundOn && viewState.soundSource == STICKY_VIDEO,
                        onVoucherClick = ProductMenuTabClick(coroutineScope, viewState.tabsData.selected, BetGamesPageImplTabSelect(actions), scrollState),
                        modifier = Modifier.background(StsTheme.colors.background),
                    )
                }
            }
        }
        // The sheet reads its flag only when it is first composed, and the flag comes with the
        // configuration after the page: so it is composed over the page once the flag is set.
        if (viewState.shouldShowWelcomeModal) {
            // shouldShowWelcomeModal is passed as true because the enclosing if already gates it;
            // dismissing confirms the modal through the actions.
            WelcomeModalBottomSheet(
                onDismissed = actions::onWelcomeModalConfirmed,
                shouldShowWelcomeModal = true,
                lottieRes = R.raw.betgames_welcome_modal,
                title = SharedRes.strings.betgames_welcome_modal_title,
                description = SharedRes.strings.betgames_welcome_description,
                infoList = listOf(
                    WelcomeModalIconText(R.drawable._new_ic_poker_pl_white, SharedRes.strings.betgames_welcome_cell_001_title, SharedRes.strings.betgames_welcome_cell_001_description),
                    WelcomeModalIconText(R.drawable._new_ic_wojna_white, SharedRes.strings.betgames_welcome_cell_002_title, SharedRes.strings.betgames_welcome_cell_002_description),
                    WelcomeModalIconText(R.drawable._new_ic_poker_white, SharedRes.strings.betgames_welcome_cell_003_title, SharedRes.strings.betgames_welcome_cell_003_description),
                    WelcomeModalIconText(R.drawable._new_ic_bakarat_white, SharedRes.strings.betgames_welcome_cell_004_title, SharedRes.strings.betgames_welcome_cell_004_description),
                ),
            ) {}
        }
    }
}

/**
 * The chat tab's content: the chat room of the selected game.
 */
internal fun BetGamesChatContent(viewState: BetGamesViewState): @Composable AnimatedVisibilityScope.() -> Unit =
    { with(BetGamesPageImplChatRoom(viewState)) { invoke() } }

/**
 * Has no else branch, so a new product type will not compile until it gets an icon here.
 */
private fun BetGamesProductType.iconRes(): Int = when (this) {
    BetGamesProductType.WAR -> R.drawable._new_ic_wojna_white
    BetGamesProductType.POKER -> R.drawable._new_ic_poker_white
    BetGamesProductType.POLISH_POKER -> R.drawable._new_ic_poker_pl_white
    BetGamesProductType.POKER_SIX -> R.drawable._new_ic_poker_06_white
    BetGamesProductType.BACCARAT -> R.drawable._new_ic_bakarat_white
}
