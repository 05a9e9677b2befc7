/*
 * Lays out a page with a bottom-sheet betslip drawn over it. BetslipScaffold subscribes to the
 * component's view state and builds a remembered sheet state. It also wires in outside collapse
 * requests, auto-expansion while betting, back presses and dialogs. ProxiedBetslip passes a
 * delayed view state and a frozen flag into the layout lambda. BetslipScaffoldLayout then pads the
 * page content, dims it through GlassOverlay as the sheet opens, and picks the betslip variant
 * matching the state type. Each sheet move started here runs in the scaffold's coroutine scope,
 * and all but the auto-expansion report the resulting BetslipSheetState back through the actions.
 */
package com.selrevan.sportsbook.betting.ui.betslip

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.design.ext.modifier.noRippleClickable
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.darkOverlay
import com.selrevan.sportsbook.betting.ui.betslip.dialog.BetslipDialogs
import com.selrevan.sportsbook.betting.ui.components.bottomsheet.BetslipBottomSheetState
import com.selrevan.sportsbook.betting.ui.components.bottomsheet.DragAnchor
import com.selrevan.sportsbook.betting.ui.components.bottomsheet.toHalfProgress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * The three slot lambdas each receive the toggle callback, so the top bar, page content and bottom
 * menu can open or close the sheet themselves.
 */
@Composable
fun BetslipScaffold(
    topBar: @Composable (() -> Unit) -> Unit,
    screenContent: @Composable (() -> Unit) -> Unit,
    bottomMenu: @Composable (() -> Unit) -> Unit,
    betslipComponent: BetslipComponent,
    modifier: Modifier = Modifier,
    backgroundColor: Color = StsTheme.colors.background,
    hideBottomMenu: Boolean = false,
    useNavigationBarsPadding: Boolean = true,
    onProgressChange: (progress: Float) -> Unit = {},
    collapseBetslipFlow: MutableStateFlow<Boolean>? = null,
) {
    val state by betslipComponent.viewState.subscribeAsState()
    val actions = betslipComponent.actions

    // Wrapping the flag in derivedStateOf makes isBetting change only when the flag flips, so the
    // LaunchedEffect keyed on it restarts only at those moments.
    val isBetting by remember { derivedStateOf { state.isBetting } }
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()

    val sheetState = rememberBetslipBottomSheetState(state = state, actions = actions)

    // This runs on every composition of the scaffold, so the callback fires on each recomposition,
    // not only when the fraction changes.
    onProgressChange(sheetState.fraction)

    // A true value collapses the sheet unless a bet is in progress or the sheet is bouncing; after
    // handling, the flow is set back to false so a later true is emitted again.
    LaunchedEffect(collapseBetslipFlow) {
        collapseBetslipFlow?.collect {
            // The delegated state is read when the value arrives, so this checks the latest view
            // state rather than the one captured at launch.
            val inProgress = (state as? BetslipViewState.Data)?.buttonState?.inProgress == true
            if (it && !inProgress && !sheetState.bouncing) {
                focusManager.clearFocus()
                coroutineScope.launch {
                    sheetState.collapse()
                    actions.onBetslipSheetStateChanged(BetslipSheetState.COLLAPSED)
                }
                collapseBetslipFlow.value = false
            }
        }
    }

    // Only a collapsed sheet is expanded here; a gone or already expanded sheet stays put, and
    // this move is not reported to actions.
    LaunchedEffect(isBetting) {
        if (isBetting && sheetState.isCollapsed) {
            sheetState.expand()
        }
    }

    // Everything inside the lambda is built from the delayed view state, while the back handler
    // below checks the live state.
    ProxiedBetslip(
        viewState = state,
        sheetState = sheetState,
        sheetScope = coroutineScope,
    ) { delayedViewState, frozen ->

        val keyboardOpen = (delayedViewState as? BetslipViewState.Data)
            ?.keyboardConfig
            ?.open
            ?: false

        val isBetInProgress =
            (delayedViewState as? BetslipViewState.Data)?.buttonState?.inProgress == true

        // Toggle requests are dropped while a bet request runs, while the sheet bounces, or while
        // the proxy reports it is frozen.
        val shouldFreezeToggle =
            isBetInProgress || sheetState.bouncing || frozen

        val onToggleRequest = {
            if (!shouldFreezeToggle) {
                focusManager.clearFocus()
                coroutineScope.launch {
                    val sheet = sheetState.toggle(delayedViewState.isResult)
                    actions.onBetslipSheetStateChanged(sheet)
                }
            }
        }

        // Back is intercepted only while the keyboard is open or the sheet is expanded. A first
        // press clears focus to close the keyboard, and a later one collapses the sheet. While the
        // live state is betting, the press is consumed and nothing happens.
        BackHandler(enabled = keyboardOpen || sheetState.isExpanded) {
            if (!state.isBetting) {
                if (keyboardOpen) {
                    focusManager.clearFocus()
                } else {
                    coroutineScope.launch {
                        sheetState.collapse()
                        actions.onBetslipSheetStateChanged(BetslipSheetState.COLLAPSED)
                    }
                }
            }
        }
        // Any dialog is shown alongside the layout, and dismissing it goes to onDialogDismiss.
        val dialogType = (delayedViewState as? BetslipViewState.Data)?.dialog
        if (dialogType != null) {
            BetslipDialogs(actions::onDialogDismiss, dialogType)
        }

        BetslipScaffoldLayout(
            state = delayedViewState,
            actions = actions,
            sheetState = sheetState,
            backgroundColor = backgroundColor,
            topBar = topBar,
            screenContent = screenContent,
            bottomMenu = bottomMenu,
            onToggleRequest = onToggleRequest,
            hideBottomMenu = hideBottomMenu,
            useNavigationBarsPadding = useNavigationBarsPadding,
            modifier = modifier,
        )
    }
}

@Composable
private fun BetslipScaffoldLayout(
    state: BetslipViewState,
    actions: BetslipComponent.Actions,
    sheetState: BetslipBottomSheetState,
    backgroundColor: Color,
    topBar: @Composable (() -> Unit) -> Unit,
    screenContent: @Composable (() -> Unit) -> Unit,
    bottomMenu: @Composable (() -> Unit) -> Unit,
    onToggleRequest: () -> Unit,
    hideBottomMenu: Boolean,
    useNavigationBarsPadding: Boolean,
    modifier: Modifier
) {
    val overlayModifier = Modifier.graphicsLayer(clip = true)
    // Because && binds tighter than ||, a bouncing sheet always reserves 56dp. For example, a
    // visible sheet with the menu shown and a secondary coupon gives 56 + 56 + 8 = 120dp, while a
    // hiding sheet with a hidden menu and no coupon gives 0dp. Changes animate over 300 ms.
    val builderPadding by animateDpAsState(
        targetValue = (if (!sheetState.isHiding && !sheetState.isGone || sheetState.bouncing) 56 else 0).dp +
                (if (!hideBottomMenu) 56 else 0).dp +
                if (state.hasSecondaryCoupon) 8.dp else 0.dp,
        animationSpec = tween(300),
        label = "BetslipPadding"
    )
    // When the menu is hidden, the variants receive a slot that draws nothing.
    val actualBottomMenu: @Composable (() -> Unit) -> Unit = {
        if (!hideBottomMenu) {
            bottomMenu(onToggleRequest)
        }
    }
    // Navigation bar padding comes before the background, so the background fills only the padded
    // area. Bottom-center alignment pins the sheet variants to the bottom.
    Box(
        modifier = modifier
            .then(
                if (useNavigationBarsPadding) Modifier.navigationBarsPadding() else Modifier
            )
            .background(backgroundColor),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            modifier = Modifier.padding(bottom = builderPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            topBar(onToggleRequest)
            screenContent(onToggleRequest)
        }

        // This progress, taken from the sheet fraction and its current anchor, drives the
        // overlay's alpha.
        val progress = sheetState.fraction.toHalfProgress(sheetState.currentValue)

        GlassOverlay(
            progress = progress,
            collapseBetslip = onToggleRequest,
            modifier = Modifier.fillMaxSize()
        )

        // Any other state type draws no sheet, leaving only the content and the overlay.
        when (state) {
            is BetslipViewState.Data -> DataBetslip(
                actualBottomMenu,
                state,
                actions,
                sheetState,
                onToggleRequest,
                overlayModifier
            )

            is BetslipViewState.ResultBetslipViewState -> ResultBetslip(
                actualBottomMenu,
                state,
                actions,
                sheetState,
                onToggleRequest,
                overlayModifier
            )

            is BetslipViewState.EmptyBetslipViewState -> EmptyBetslip(
                actualBottomMenu,
                sheetState,
                onToggleRequest,
            )

            else -> {}
        }
    }
}

@Composable
fun GlassOverlay(
    progress: Float,
    collapseBetslip: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // At zero progress nothing is composed, so taps reach the content underneath. Above zero, a
    // tap anywhere on the dimmed layer calls collapseBetslip.
    if (progress > 0f) {
        Spacer(
            modifier = modifier
                .alpha(progress)
                .background(darkOverlay)
                .noRippleClickable(onClick = collapseBetslip)
        )
    }
}

@Composable
private fun rememberBetslipBottomSheetState(
    state: BetslipViewState,
    actions: BetslipComponent.Actions,
): BetslipBottomSheetState {
    val density = LocalDensity.current
    // With no keys, the initial anchor is chosen once from the first state, and later state
    // changes do not rebuild the sheet state. For an empty or result state, onItemsRemove is
    // called during that first composition and the sheet starts Gone.
    return remember {
        BetslipBottomSheetState(
            initialValue = if (state.isEmpty || state.isResult) {
                actions.onItemsRemove();
                DragAnchor.Gone
            } else {
                DragAnchor.Collapsed
            },
            positionalThreshold = { pos1: Float, pos2: Float ->
                abs(pos1 - pos2) * 0.5f
            },
            velocityThreshold = {
                with(density) { 100.dp.toPx() }
            }
        )
    }
}

// An expanded result betslip is dismissed entirely instead of being collapsed.
private suspend fun BetslipBottomSheetState.toggle(
    isResult: Boolean,
): BetslipSheetState = when {
    // This case must come before the plain expanded check. The sheet ends Gone but is reported as
    // COLLAPSED.
    isExpanded && isResult -> {
        gone()
        BetslipSheetState.COLLAPSED
    }

    isExpanded -> {
        collapse()
        BetslipSheetState.COLLAPSED
    }

    else -> {
        // Any sheet that is not expanded, including a gone one, is expanded.
        expand()
        BetslipSheetState.EXPANDED
    }
}
