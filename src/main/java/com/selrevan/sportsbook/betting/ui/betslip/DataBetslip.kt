package com.selrevan.sportsbook.betting.ui.betslip

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selrevan.app.SharedRes
import com.selrevan.design.components.buttons.Link
import com.selrevan.design.components.buttons.TextSize
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.ext.modifier.shadow
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.overlay
import com.selrevan.sportsbook.betting.InputHandler
import com.selrevan.sportsbook.betting.KeyAction
import com.selrevan.sportsbook.betting.LocalInputHandler
import com.selrevan.sportsbook.betting.domain.entity.User
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType.BETGAMES
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType.LIVE
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType.PREMATCH
import com.selrevan.sportsbook.betting.ui.betslip.BetslipComponent.Actions
import com.selrevan.sportsbook.betting.ui.betslip.BetslipViewState.Data
import com.selrevan.sportsbook.betting.ui.betslip.BetslipViewState.Data.BasicBetslipViewState
import com.selrevan.sportsbook.betting.ui.betslip.BetslipViewState.Data.MaxicombiBetslipViewState
import com.selrevan.sportsbook.betting.ui.betslip.BetslipViewState.Data.MultiwinBetslipViewState
import com.selrevan.sportsbook.betting.ui.betslip.content.BetslipBasicBetgamesFooter
import com.selrevan.sportsbook.betting.ui.betslip.content.BetslipBasicLiveFooter
import com.selrevan.sportsbook.betting.ui.betslip.content.BetslipBasicPrematchFooter
import com.selrevan.sportsbook.betting.ui.betslip.content.BetslipDataHeader
import com.selrevan.sportsbook.betting.ui.betslip.content.BetslipMultiwinLiveFooter
import com.selrevan.sportsbook.betting.ui.betslip.content.BetslipMultiwinPrematchFooter
import com.selrevan.sportsbook.betting.ui.betslip.content.BetslipSecondaryHeader
import com.selrevan.sportsbook.betting.ui.betslip.content.body.BetslipBasicBody
import com.selrevan.sportsbook.betting.ui.betslip.content.body.BetslipMaxicombiBody
import com.selrevan.sportsbook.betting.ui.betslip.content.keyboard.BetslipKeyboard
import com.selrevan.sportsbook.betting.ui.betslip.handler.BetslipDialog
import com.selrevan.sportsbook.betting.ui.components.bottomsheet.BetslipBottomSheetLayout
import com.selrevan.sportsbook.betting.ui.components.bottomsheet.BetslipBottomSheetState
import dev.icerock.moko.resources.StringResource

@Composable
internal fun DataBetslip(
    bottomMenu: @Composable (onToggleRequest: () -> Unit) -> Unit,
    viewState: Data,
    viewActions: Actions,
    sheetState: BetslipBottomSheetState,
    onToggleRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The sheet cannot be collapsed while a bet is being placed.
    BetslipBottomSheetLayout(
        state = sheetState,
        bottomMenu = { bottomMenu.invoke(onToggleRequest) },
        modifier = modifier,
        draggingEnabled = !viewState.isBetting,
        secondaryHeader = {
            viewState.secondary?.let {
                // The secondary header is shown only when the state carries a secondary coupon.
                BetslipSecondaryHeader(
                    count = it.count,
                    type = it.type,
                    betting = viewState.isBetting,
                    onClick = { viewActions.onCouponTypeChange(it.type) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
                )
            }
        },
        primaryHeader = {
            BetslipDataHeader(
                progress = sheetState.fraction,
                common = viewState.common,
                betting = viewState.isBetting,
                onToggleBetslip = onToggleRequest,
                onTransitionSelect = viewActions::onTransitionSelect,
                onActionSelect = viewActions::onActionSelect,
                onTransitionMenuOpened = viewActions::onTransitionMenuOpened,
                modifier = Modifier
                    .fillMaxWidth()
                    .betslipShadow(viewState.hasSecondaryCoupon)
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
            )
        },
        content = {
            CompositionLocalProvider(
                LocalInputHandler provides remember { InputHandler() },
            ) {
                // This content reads the InputHandler remembered in this provider, and
                // BetslipDataKeyboard picks it up as its default parameter. Composing that
                // keyboard outside this provider would leave it without this handler.
                BetslipDataContent(
                    data = viewState,
                    actions = viewActions,
                    onCollapseBetslip = onToggleRequest,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
    )
}

/**
 * The shadow is drawn only when enabled. Otherwise the receiver is returned unchanged, so chaining
 * costs nothing when there is no secondary coupon.
 */
fun Modifier.betslipShadow(enabled: Boolean) = if (enabled) {
    shadow(
        color = overlay,
        offsetY = 8.dp,
        blurRadius = 24.dp,
    )
} else this

@Composable
private fun BetslipDataContent(
    data: Data,
    actions: Actions,
    onCollapseBetslip: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f, fill = false) lets the body shrink to its content but never grow past the
        // space left after the footer and keyboard. A long list scrolls or clips instead of
        // pushing them off screen.
        BetslipDataBody(
            data = data,
            actions = actions,
            onCollapseBetslip = onCollapseBetslip,
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f, fill = false)
                .animateContentSize(),
        )
        // While betting is in progress the footer is drawn at half opacity. Only its look changes
        // here, not its callbacks.
        BetslipDataFooter(
            data = data,
            actions = actions,
            modifier = Modifier
                .alpha(if (data.isBetting) 0.5f else 1f)
                .padding(16.dp),
        )
        BetslipDataKeyboard(data = data, actions = actions)
    }
}

/**
 * In every variant, an item click is forwarded first and then collapses the betslip, so the sheet
 * gets out of the way of whatever the click opens.
 */
@Composable
private fun BetslipDataBody(
    data: Data,
    actions: Actions,
    onCollapseBetslip: () -> Unit,
    modifier: Modifier = Modifier,
) = when (data) {
    is MaxicombiBetslipViewState -> BetslipMaxicombiBody(
        sortings = data.sortings,
        groups = data.groups,
        mistakes = data.mistakes,
        notifications = data.notifications,
        value = data.selectedInputValue,
        onInputSelect = actions::onInputSelect,
        onGroupStakeChange = actions::onGroupStakeChange,
        onCombinationStakeChange = actions::onCombinationStakeChange,
        onCombinationLinkClick = { groupId ->
            actions.onDialogRequest(BetslipDialog.CombiCombinations(groupId))
        },
        onNotificationClick = actions::onNotificationClick,
        onItemClick = { item ->
            actions.onItemClick(item)
            onCollapseBetslip.invoke()
        },
        onItemRemove = actions::onItemRemove,
        onItemMove = actions::onItemMove,
        modifier = modifier,
    )

    is MultiwinBetslipViewState -> BetslipBasicBody(
        items = data.items,
        notifications = data.notifications,
        betting = data.isBetting,
        showRecommendations = data.common.showRecommendations,
        onItemClick = { item ->
            actions.onItemClick(item)
            onCollapseBetslip.invoke()
        },
        onItemRemove = actions::onItemRemove,
        onItemCheckedChange = actions::onItemCheckedChange,
        onRecommendationsClick = actions::onOpenRecommendations,
        onNotificationClick = actions::onNotificationClick,
        modifier = modifier,
    )

    is BasicBetslipViewState -> BetslipBasicBody(
        items = data.items,
        notifications = data.notifications,
        betting = data.isBetting,
        showRecommendations = data.common.showRecommendations,
        onItemClick = { item ->
            actions.onItemClick(item)
            onCollapseBetslip.invoke()
        },
        onItemRemove = actions::onItemRemove,
        onItemCheckedChange = actions::onItemCheckedChange,
        onRecommendationsClick = actions::onOpenRecommendations,
        onNotificationClick = actions::onNotificationClick,
        modifier = modifier,
    )
}

@Composable
private fun BetslipDataKeyboard(
    data: Data,
    actions: Actions,
    handler: InputHandler = LocalInputHandler.current,
) {
    val focusManager = LocalFocusManager.current
    // When the keyboard is closed its height is capped at 0.dp rather than removed, so it stays in
    // composition. Together with animateContentSize, this lets it animate open and shut.
    BetslipKeyboard(
        config = data.keyboardConfig,
        onKeyPressed = { action ->
            when (action) {
                // CONFIRM only clears focus and never reaches the input handler. Every other key
                // is forwarded together with the selected input's upper bound as text, or an empty
                // string when no input is selected or it has no bounds.
                KeyAction.CONFIRM -> focusManager.clearFocus()
                else -> handler.onKeyPressed(
                    action = action,
                    maxValue = data.selectedInputValue?.bounds?.max?.toString().orEmpty(),
                )
            }
        },
        onKeyboardLayoutChange = actions::onKeyboardModeChange,
        modifier = Modifier
            .animateContentSize()
            .heightIn(
                max = if (data.keyboardConfig.open) Dp.Unspecified else 0.dp,
            ),
    )
}

@Composable
private fun BetslipDataFooter(
    data: Data,
    actions: Actions,
    modifier: Modifier = Modifier,
) {
    // Basic and Maxicombi share one footer, which is chosen by coupon type. Multiwin has its own
    // footer.
    when (data) {
        is BasicBetslipViewState, is MaxicombiBetslipViewState -> BetslipBasicFooter(
            data = data,
            actions = actions,
            modifier = modifier,
        )

        is MultiwinBetslipViewState -> BetslipMultiwinFooter(
            state = data,
            actions = actions,
            modifier = modifier,
        )
    }
    // The winning-info link is hidden only for a BETGAMES coupon that has fastbet switched on.
    // Every other type, and BETGAMES with fastbet off, shows it under the footer.
    if (data.common.type != BETGAMES || !data.common.settings.allowFastbet) {
        Link(
            text = sharedString(SharedRes.strings.betslip_link_winning_info),
            action = { actions.onDialogRequest(BetslipDialog.WinInfo) },
            modifier = Modifier.padding(bottom = 12.dp),
            textSize = TextSize.SMALL,
            textColor = blue100,
        )
    }
}

@Composable
private fun BetslipBasicFooter(
    data: Data,
    actions: Actions,
    modifier: Modifier = Modifier,
) {
    // Coupon types other than LIVE, PREMATCH and BETGAMES render no footer. The winning-info link
    // below can still appear for them.
    when (data.common.type) {
        LIVE -> BetslipBasicLiveFooter(
            odd = data.common.totalOdd,
            acceptOdds = data.common.settings.acceptOdds,
            arrow = data.common.state.arrow,
            stake = data.common.stake,
            win = data.common.win,
            onAcceptOddsChange = actions::onAcceptOddsChange,
            onStakeChange = actions::onStakeChange,
            onBet = actions::onBet,
            inputValue = data.selectedInputValue,
            onInputSelect = actions::onInputSelect,
            modifier = modifier,
            buttonLabel = sharedString(
                res = data.user.toBasicButtonLabelResource(),
            ),
            buttonState = data.buttonState,
        )

        PREMATCH -> BetslipBasicPrematchFooter(
            odd = data.common.totalOdd,
            stake = data.common.stake,
            onStakeChange = actions::onStakeChange,
            win = data.common.win,
            inputValue = data.selectedInputValue,
            onInputSelect = actions::onInputSelect,
            modifier = modifier,
            buttonLabel = sharedString(
                res = data.user.toBasicButtonLabelResource(),
            ),
            onBet = actions::onBet,
            buttonState = data.buttonState,
        )

        BETGAMES -> BetslipBasicBetgamesFooter(
            allowFastbet = data.common.settings.allowFastbet,
            onAllowFastbetChange = actions::onAllowFastbetChange,
            stake = data.common.stake,
            onStakeChange = actions::onStakeChange,
            win = data.common.win,
            inputValue = data.selectedInputValue,
            onInputSelect = actions::onInputSelect,
            buttonLabel = sharedString(
                res = data.user.toBasicButtonLabelResource(),
            ),
            onBet = actions::onBet,
            buttonState = data.buttonState,
            modifier = modifier,
        )

        else -> Unit
    }
}

@Composable
private fun BetslipMultiwinFooter(
    state: MultiwinBetslipViewState,
    actions: Actions,
    modifier: Modifier = Modifier,
) {
    when (state.common.type) {
        // The LIVE multiwin footer adds the accept-odds setting and takes its copy count from the
        // split. The PREMATCH footer below has no accept-odds control.
        LIVE -> BetslipMultiwinLiveFooter(
            odd = state.common.totalOdd,
            acceptOdds = state.common.settings.acceptOdds,
            arrow = state.common.state.arrow,
            stake = state.common.stake,
            copyCount = state.split.count.toString(),
            copyCountBetslipInputBounds = state.copyCountBetslipInputBounds,
            win = state.common.win,
            winPerCoupon = state.split.totalWinFormatted,
            onAcceptOddsChange = actions::onAcceptOddsChange,
            onStakeChange = actions::onStakeChange,
            onCopyCountChange = actions::onMultiwinCopyCountChange,
            inputValue = state.selectedInputValue,
            onInputSelect = actions::onInputSelect,
            buttonLabel = sharedString(
                res = state.user.toMultiwinButtonLabelResource(),
            ),
            buttonState = state.buttonState,
            onBet = actions::onBet,
            onMultiwinInfoClick = actions::onOpenMultiwinInfo,
            modifier = modifier,
        )

        PREMATCH -> BetslipMultiwinPrematchFooter(
            odd = state.common.totalOdd,
            stake = state.common.stake,
            copyCount = state.copyCount.toString(),
            copyCountBetslipInputBounds = state.copyCountBetslipInputBounds,
            win = state.common.win,
            winPerCoupon = state.split.totalWinFormatted,
            onStakeChange = actions::onStakeChange,
            onCopyCountChange = actions::onMultiwinCopyCountChange,
            onInputSelect = actions::onInputSelect,
            inputValue = state.selectedInputValue,
            buttonLabel = sharedString(
                res = state.user.toMultiwinButtonLabelResource(),
            ),
            buttonState = state.buttonState,
            onBet = actions::onBet,
            onMultiwinInfoClick = actions::onOpenMultiwinInfo,
            modifier = modifier,
        )

        // Composing a multiwin betslip for a BETGAMES coupon throws here, so the view state must
        // never pair MultiwinBetslipViewState with BETGAMES.
        BETGAMES -> error("Multiwin not supported for betgames")
    }
}

/**
 * A null user means nobody is logged in, so the button offers login instead of placing a multiwin
 * bet.
 */
@Composable
private fun User?.toMultiwinButtonLabelResource(): StringResource {
    return if (this != null) {
        SharedRes.strings.betslip_bet_button_place_bet_multiwin
    } else {
        SharedRes.strings.betslip_bet_button_login_in
    }
}

/**
 * A null user gets the login label, and any present user gets the place-bet label.
 */
@Composable
private fun User?.toBasicButtonLabelResource(): StringResource {
    return if (this != null) {
        SharedRes.strings.betslip_bet_button_place_bet
    } else {
        SharedRes.strings.betslip_bet_button_login_in
    }
}
