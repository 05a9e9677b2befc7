/*
 * Sits between the betslip view state and its content and holds back state changes while the
 * bottom sheet animates, so the content keeps showing the earlier state until the animation ends.
 * On each composition it either freezes the shown state, because an animation is running, or
 * compares the last shown state with the new one to pick at most one sheet animation, or releases
 * the freeze once the animation stops. The three remembered states are shared with the helpers
 * below, which change them from composition and from coroutines launched on sheetScope.
 */
package com.selrevan.sportsbook.betting.ui.betslip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.selrevan.sportsbook.betting.domain.entity.SecondaryCoupon
import com.selrevan.sportsbook.betting.ui.components.bottomsheet.BetslipBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun ProxiedBetslip(
    viewState: BetslipViewState,
    sheetState: BetslipBottomSheetState,
    sheetScope: CoroutineScope,
    delayedContent: @Composable (viewState: BetslipViewState, isDelayed: Boolean) -> Unit,
) {
    // True while content is pinned to delayedViewState instead of the incoming viewState.
    val isDelayed = remember { mutableStateOf(false) }
    // Frozen snapshot; startDelay sets it, and resetDelay clears it back to null.
    val delayedViewState = remember { mutableStateOf<BetslipViewState?>(null) }
    // Last state handed to content; it is the "old" side of the next trigger comparison.
    val displayedViewState = remember { mutableStateOf(viewState) }
    var viewStateToDisplay = viewState

    // A sheet animation that is running while nothing is frozen pins the state currently on
    // screen.
    if (!isDelayed.value && sheetState.isAnimationRunning) {
        startDelay(displayedViewState, delayedViewState, isDelayed)
    } else if (!isDelayed.value) {
        val oldViewState = displayedViewState.value
        // Null means no animation applies, and the new state passes straight through.
        checkAnimationTriggers(oldViewState, viewState)?.let { action ->
            animateDelay(sheetScope, displayedViewState, delayedViewState, isDelayed, sheetState, viewState, action)
        }
    } else if (isDelayed.value && !sheetState.isAnimationRunning) {
        // Once the animation has stopped, isDelayed turns false, so this same composition already
        // shows the new viewState.
        resetDelay(viewState, isDelayed, delayedViewState, displayedViewState)
    }

    if (isDelayed.value) {
        viewStateToDisplay = delayedViewState.value ?: error("Delayed state is null")
    }
    // Stored so that the next composition compares against what was actually shown.
    displayedViewState.value = viewStateToDisplay

    delayedContent(displayedViewState.value, isDelayed.value)
}

/**
 * SHOW has no delay, so new content appears while the sheet collapses; BOUNCE and HIDE keep the
 * old content until their animation ends.
 */
private enum class ProxyAction(val delay: Boolean = true) {
    BOUNCE,
    HIDE,
    SHOW(delay = false)
}

private fun startDelay(
    displayedState: MutableState<BetslipViewState>,
    delayedState: MutableState<BetslipViewState?>,
    isDelayed: MutableState<Boolean>,
) {
    delayedState.value = displayedState.value
    isDelayed.value = true
}

private fun resetDelay(
    viewState: BetslipViewState,
    isDelayed: MutableState<Boolean>,
    delayedViewState: MutableState<BetslipViewState?>,
    displayedViewState: MutableState<BetslipViewState>,
) {
    isDelayed.value = false
    delayedViewState.value = null
    displayedViewState.value = viewState
}

private fun animateDelay(
    scope: CoroutineScope,
    displayedState: MutableState<BetslipViewState>,
    delayedState: MutableState<BetslipViewState?>,
    isDelayed: MutableState<Boolean>,
    sheetState: BetslipBottomSheetState,
    viewState: BetslipViewState,
    action: ProxyAction,
) {
    if (action.delay) {
        startDelay(displayedState, delayedState, isDelayed)
    }

    scope.launch {
        when (action) {
            ProxyAction.BOUNCE -> sheetState.startBounce()
            ProxyAction.HIDE -> sheetState.gone()
            ProxyAction.SHOW -> sheetState.collapse()
        }
        // Runs only after the suspending sheet call returns, and releases to the viewState
        // captured at launch.
        resetDelay(viewState, isDelayed, delayedState, displayedState)
    }
}

private fun checkAnimationTriggers(
    oldViewState: BetslipViewState,
    newViewState: BetslipViewState,
): ProxyAction? {
    // Each check maps to one action. For example, Data going to Empty matches only
    // checkEmptyBetslip, giving HIDE; the type check is false because the new secondary is null.
    return computeAnimation(
        checkTypeChange(
            // convert to data state before comparing
            (oldViewState as? BetslipViewState.Data)?.secondary,
            (newViewState as? BetslipViewState.Data)?.secondary,
        ).toAnimation(ProxyAction.BOUNCE),
        checkResultBetslip(oldViewState, newViewState).toAnimation(ProxyAction.BOUNCE),
        checkDataBetslip(oldViewState, newViewState).toAnimation(ProxyAction.SHOW),
        checkEmptyBetslip(oldViewState, newViewState).toAnimation(ProxyAction.HIDE),
    )
}

private fun checkTypeChange(
    old: SecondaryCoupon?,
    new: SecondaryCoupon?,
): Boolean {
    // A bounce needs both sides to be Data with a secondary coupon whose type differs.
    return old != null && new != null && old.type != new.type
}

private fun checkResultBetslip(
    old: BetslipViewState,
    new: BetslipViewState,
): Boolean {
    return old !is BetslipViewState.ResultBetslipViewState && new is BetslipViewState.ResultBetslipViewState
}

private fun checkDataBetslip(
    old: BetslipViewState,
    new: BetslipViewState,
): Boolean {
    return old is BetslipViewState.EmptyBetslipViewState && new !is BetslipViewState.EmptyBetslipViewState
}

private fun checkEmptyBetslip(
    old: BetslipViewState,
    new: BetslipViewState,
): Boolean {
    return old !is BetslipViewState.EmptyBetslipViewState && new is BetslipViewState.EmptyBetslipViewState
}


/**
 * With no matching triggers it returns null, with one it returns that action, and with two or more
 * it throws.
 */
private fun computeAnimation(vararg animation: ProxyAction?) =
    animation.filterNotNull().let { animations ->
        when (animations.size) {
            0 -> null
            1 -> animations.first()
            else -> error("Cannot trigger more than one animation at a time")
        }
    }

private fun Boolean.toAnimation(desired: ProxyAction) = if (this) desired else null
