/*
 * Shows the bottom sheets held in a navigation stack as modal Material sheets. BottomSheetsUI
 * subscribes to the component's stack and draws one ModalBottomSheetOverlay for each item whose
 * instance is not an EmptyBottomSheetComponent. Each overlay keeps its own sheet state, opens the
 * sheet when isBottomSheetOpen becomes true, and calls onBottomSheetCollapsed once a sheet that
 * had started opening has finished hiding. ChildContent picks the screen UI from the child's
 * concrete type. It hands that UI a callback that animates the sheet closed, so closing goes
 * through the same hide path as a swipe or back press.
 */
package com.selrevan.app.gui.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.acquisition.client.gui.transaction.deposit.DepositScreenUi
import com.selrevan.acquisition.client.gui.transaction.withdrawal.WithdrawalScreenUi
import com.selrevan.acquisition.client.ui.deposit.DepositScreen
import com.selrevan.acquisition.client.ui.withdrawal.WithdrawalScreen
import com.selrevan.app.integration.ui.navigation.BottomSheetChild
import com.selrevan.app.integration.ui.navigation.bottomSheet.EmptyBottomSheetComponent
import com.selrevan.app.ui.navigation.bottomsheets.BottomSheetsComponent
import com.selrevan.design.theme.neutral200
import com.selrevan.design.theme.neutral500
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.overlay
import com.selrevan.sportsbook.betting.ui.betslip.RegulationsUi
import com.selrevan.sportsbook.betting.ui.betslip.dialog.AboutMultiwinUI
import com.selrevan.sportsbook.betting.ui.betslip.dialog.OnboardingUI
import com.selrevan.sportsbook.betting.ui.multiwin.AboutMultiwinScreen
import com.selrevan.sportsbook.betting.ui.recommendation.BetslipRecommendationPage
import com.selrevan.sportsbook.betting.ui.recommendation.BetslipRecommendationSheet
import com.selrevan.sportsbook.betting.ui.regulations.RegulationsScreen
import com.selrevan.sportsbook.choice.gui.live.dashboard.content.CalendarSportSelectorSheetPage
import com.selrevan.sportsbook.choice.gui.prematch.MarketSelectorSheetPage
import com.selrevan.sportsbook.choice.ui.onboarding.OnboardingScreen
import com.selrevan.sportsbook.choice.ui.prematch.calendarsportselector.CalendarSportSelectorScreen
import com.selrevan.sportsbook.choice.ui.prematch.marketselector.MarketSelectorScreen
import com.selrevan.sportsbook.postbetting.ui.cashout.CashoutScreen
import com.selrevan.sportsbook.postbetting.ui.cashout.CashoutScreenUi
import com.selrevan.sportsbook.postbetting.ui.ticketDetail.TicketDetailPage
import com.selrevan.sportsbook.postbetting.ui.ticketDetail.TicketDetailScreen
import kotlinx.coroutines.launch

/**
 * Every overlay gets the same open flag and collapse callback, so one flag change affects all
 * sheets in the stack at once. Box draws later children over earlier ones, so later stack items
 * appear on top.
 */
@Composable
fun BottomSheetsUI(
    onBottomSheetCollapsed: () -> Unit,
    isBottomSheetOpen: Boolean,
    component: BottomSheetsComponent,
    modifier: Modifier = Modifier,
) {
    // subscribeAsState turns the stack into Compose state, so adding or removing a sheet
    // recomposes this function.
    val stack by component.stack.subscribeAsState()

    Box(modifier = modifier) {
        // Each remaining stack item gets its own overlay, drawn in stack order.
        stack.items.filter { it.instance !is EmptyBottomSheetComponent }.forEach { bottomSheet ->
            ModalBottomSheetOverlay(
                onBottomSheetCollapsed,
                isBottomSheetOpen,
                bottomSheet.instance,
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ModalBottomSheetOverlay(
    onBottomSheetCollapsed: () -> Unit,
    isBottomSheetOpen: Boolean,
    child: BottomSheetChild,
    modifier: Modifier = Modifier,
) {
    // The state starts Hidden, so nothing shows until the show() call in the effect below. The
    // child decides whether the half-expanded stop is skipped.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = tween(durationMillis = BOTTOM_SHEET_ANIM_DURATION, easing = bottomSheetEasing),
        skipHalfExpanded = child.skipHalfExpand,
    )
    // This flag records that the sheet has targeted an open state. Without it, a sheet that is
    // still at its initial Hidden rest could report a collapse it never had.
    val expandingStarted = remember { mutableStateOf(false) }
    // The effect is keyed on progress, so it runs again at every animation step. For example,
    // opening sets the target to Expanded and raises the flag. Hiding later sets the target to
    // Hidden, and when progress reaches 1f the flag is cleared and the callback fires once.
    LaunchedEffect(modalSheetState.progress) {
        if (expandingStarted.value && modalSheetState.targetValue == ModalBottomSheetValue.Hidden && modalSheetState.progress == 1f) {
            expandingStarted.value = false
            onBottomSheetCollapsed()
        }
        if (listOf(
                ModalBottomSheetValue.Expanded,
                ModalBottomSheetValue.HalfExpanded,
            ).contains(modalSheetState.targetValue)
        ) {
            expandingStarted.value = true
        }
    }
    // Only true calls show(). A false value never hides the sheet; hiding happens through
    // onCollapseRequest or gestures.
    LaunchedEffect(isBottomSheetOpen) {
        if (isBottomSheetOpen) {
            modalSheetState.show()
        }
    }

    val coroutineScope = rememberCoroutineScope()
    // hide() suspends until the animation ends, so it runs in a scope tied to this composition.
    // The collapse itself is reported by the progress effect, not here.
    val onCollapseRequest: () -> Unit = {
        coroutineScope.launch {
            modalSheetState.hide()
        }
    }
    // Back is handled while the sheet is visible or still moving (progress below 1f), so a press
    // during the opening animation also hides it.
    BackHandler(enabled = modalSheetState.isVisible || modalSheetState.progress < 1f) {
        onCollapseRequest()
    }

    val isLight = child.isLight
    val isFullScreen = child.isFullScreen
    // Height is capped at the screen height in dp, and the content is kept above the navigation
    // bar.
    val rootModifier = modifier.fillMaxWidth()
        .heightIn(max = LocalConfiguration.current.screenHeightDp.dp)
        .navigationBarsPadding()
    val isGestureEnabled = child.isGestureEnabled

    val dragHandleWidth = 48.dp
    val dragHandleHeight = 4.dp
    // The sheet's top corners use 20dp, and the drag handle's rounding uses a tenth of that, 2dp.
    val bottomSheetCorners = 20.dp

    // The layout's own content is empty, so only the scrim and sheet are drawn. A full-screen
    // child fills the whole size; other children fill only the width.
    ModalBottomSheetLayout(
        modifier = if (isFullScreen) Modifier.fillMaxSize() else Modifier.fillMaxWidth(),
        sheetState = modalSheetState,
        sheetContent = {
            Column(
                modifier = if (isFullScreen) rootModifier.fillMaxHeight() else rootModifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Drag handle
                Divider(
                    modifier = Modifier.padding(vertical = 4.dp)
                        .align(Alignment.CenterHorizontally)
                        .width(dragHandleWidth)
                        .clip(RoundedCornerShape(bottomSheetCorners / 10)),
                    thickness = dragHandleHeight,
                    color = if (isLight) neutral200 else neutral500,
                )
                // The drag handle always comes first; the child's UI follows below it in the
                // centered column.
                ChildContent(child, onCollapseRequest)
            }
        },
        sheetShape = RoundedCornerShape(topStart = bottomSheetCorners, topEnd = bottomSheetCorners),
        sheetBackgroundColor = if (isLight) Color.White else neutral900,
        sheetGesturesEnabled = isGestureEnabled,
        scrimColor = overlay,
    ) {}
}

/**
 * Dispatch uses the first matching type. Withdrawal and deposit screens are forced to fill the
 * whole size. AboutMultiwin, regulations and onboarding receive no modifier. The recommendation
 * page gets child.component and no collapse callback. Any other type renders nothing.
 */
@Composable
private fun ChildContent(
    child: BottomSheetChild,
    onCollapseRequest: () -> Unit,
    modifier: Modifier = Modifier,
) = when (child) {
    is WithdrawalScreen -> WithdrawalScreenUi(child, onCollapseRequest, modifier.fillMaxSize())
    is DepositScreen -> DepositScreenUi(child, onCollapseRequest, modifier.fillMaxSize())
    is MarketSelectorScreen -> MarketSelectorSheetPage(child, onCollapseRequest, modifier)
    is CalendarSportSelectorScreen -> CalendarSportSelectorSheetPage(child, onCollapseRequest, modifier)
    is CashoutScreen -> CashoutScreenUi(child, onCollapseRequest, modifier)
    is TicketDetailScreen -> TicketDetailPage(child, onCollapseRequest, modifier)
    is AboutMultiwinScreen -> AboutMultiwinUI(child, onCollapseRequest)
    is BetslipRecommendationSheet -> BetslipRecommendationPage(child.component, modifier)
    is RegulationsScreen -> RegulationsUi(child, onCollapseRequest)
    is OnboardingScreen -> OnboardingUI(onCollapseRequest)
    else -> Unit
}

/**
 * Easing curve used by the tween for both showing and hiding.
 */
private val bottomSheetEasing = CubicBezierEasing(0.2f, 0.8f, 0.2f, 1f)
/**
 * Duration in milliseconds of each show and hide animation.
 */
private const val BOTTOM_SHEET_ANIM_DURATION = 500
