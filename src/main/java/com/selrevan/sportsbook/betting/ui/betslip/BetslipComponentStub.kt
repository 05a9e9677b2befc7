/*
 * Builds a BetslipComponent that shows one fixed view state, ignores all input and emits no
 * events. Every action is a no-op, and the stub needs no view model or dependency injection. It
 * suits previews or tests where only the rendering of a given state matters.
 */
package com.selrevan.sportsbook.betting.ui.betslip

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.sportsbook.betting.domain.entity.InputState
import com.selrevan.sportsbook.betting.domain.entity.Notification
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.Action
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponKey
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiSorting
import com.selrevan.sportsbook.betting.ui.betslip.handler.BetslipDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The state defaults to EmptyBetslipViewState, whose user getter throws. Code that renders this
 * stub must not read user unless a state that carries one is passed in.
 */
fun BetslipComponentStub(
    state: BetslipViewState = BetslipViewState.EmptyBetslipViewState,
): BetslipComponent = object : BetslipComponent {
    // Holds the given state for good; nothing in the stub ever writes to it, so observers see
    // exactly one value.
    override val viewState: Value<BetslipViewState> = MutableValue(state)

    override val actions: BetslipComponent.Actions = object : BetslipComponent.Actions {
        override fun onItemClick(id: Long) {}
        override fun onItemsRemove() {}
        override fun onItemRemove(id: Long) {}
        override fun onItemCheckedChange(id: Long, checked: Boolean) {}
        override fun onItemMove(id: Long, from: MaxicombiSorting.Tag, to: MaxicombiSorting.Tag) {}
        override fun onItemAdd(item: CouponItem, dest: CouponType) {}
        override fun onCouponTypeChange(couponType: CouponType?) {}
        override fun onCouponRecreate() {}
        override fun onInputSelect(input: InputState?) {}
        // Overrides inherit the interface defaults, so commit is still false here when a caller
        // leaves it out.
        override fun onStakeChange(value: String, commit: Boolean) {}
        override fun onGroupStakeChange(width: Int, combiSize: Int, value: String, commit: Boolean) {}
        override fun onCombinationStakeChange(width: Int, value: String, commit: Boolean) {}
        // Behaves the same as the interface's empty default for this method.
        override fun onMultiwinCopyCountChange(value: String, commit: Boolean) {}
        override fun onKeyboardModeChange(applyAll: Boolean) {}
        override fun onBet(betECoupon: Boolean) {}
        override fun onActionSelect(action: Action) {}
        override fun onTransitionSelect(transition: CouponKey) {}
        override fun onTransitionMenuOpened() {}
        override fun onAccountCreate() {}
        override fun onNotificationClick(key: Notification.ClickKey, type: Notification.ClickType) {}
        override fun onBodyLinkClick() {}
        override fun onDialogRequest(dialogType: BetslipDialog) {}
        // These parameter names differ from the interface's matchId and oddId. Calls made through
        // BetslipComponent.Actions with named arguments still use the interface names.
        override fun onAddPrematchOddDeeplink(prematchMainOpportunityId: String, betslipAddOddsId: String) {}
        override fun onAddLiveOddDeeplink(matchId: String, oddId: String) {}
        override fun onBetslipToggle() {}
        override fun onBetslipSheetStateChanged(newState: BetslipSheetState) {}
        override fun onDialogDismiss() {}
        override fun onAcceptOddsChange(value: Boolean) {}
        override fun onAllowFastbetChange(value: Boolean) {}
        override fun onTicketDetailOpen(ticketNumber: String) {}
        override fun onTicketPin() {}
        override fun onECouponsOpen() {}
        override fun onOpenRecommendations() {}
        override fun onOpenMultiwinInfo() {}
    }
    // Completes at once without emitting anything, so collectors of events finish immediately.
    override val events: Flow<BetslipEvent> = emptyFlow()
}
