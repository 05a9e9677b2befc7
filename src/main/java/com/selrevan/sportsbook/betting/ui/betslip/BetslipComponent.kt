/*
 * Declares the contract between the betslip UI and its logic. The UI reads viewState as a
 * Decompose Value, collects one-off events from a Flow, and reports each user interaction through
 * the Actions callbacks. State goes out through viewState and input comes back through actions. No
 * action returns a result, so the effect of an action can only show up as a new viewState or an
 * emitted event.
 */
package com.selrevan.sportsbook.betting.ui.betslip

import com.arkivanov.decompose.value.Value
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.sportsbook.betting.domain.entity.InputState
import com.selrevan.sportsbook.betting.domain.entity.Notification
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.Action
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponKey
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiSorting
import com.selrevan.sportsbook.betting.ui.betslip.handler.BetslipDialog
import kotlinx.coroutines.flow.Flow

interface BetslipComponent : AnticorruptionComponent {
    val viewState: Value<BetslipViewState>
    val events: Flow<BetslipEvent>
    /**
     * A single object receives all user input, so an implementation may hand over any object that
     * implements Actions, such as its view model.
     */
    val actions: Actions

    interface Actions {
        fun onItemClick(id: Long)
        fun onItemRemove(id: Long)
        fun onItemsRemove()
        fun onItemCheckedChange(id: Long, checked: Boolean)
        fun onItemMove(id: Long, from: MaxicombiSorting.Tag, to: MaxicombiSorting.Tag)
        fun onItemAdd(item: CouponItem, dest: CouponType)
        fun onCouponTypeChange(couponType: CouponType?)
        fun onCouponRecreate()
        fun onInputSelect(input: InputState?)
        /**
         * commit defaults to false, so a call that leaves it out is a non-committing change; pass
         * true to mark the value as final. The group, combination and copy-count variants carry
         * the same flag.
         */
        fun onStakeChange(value: String, commit: Boolean = false)
        fun onGroupStakeChange(width: Int, combiSize: Int, value: String, commit: Boolean = false)
        fun onCombinationStakeChange(width: Int, value: String, commit: Boolean = false)
        /**
         * This is the only Actions method with an empty default body, so implementations may leave
         * it out.
         */
        fun onMultiwinCopyCountChange(value: String, commit: Boolean) {}
        fun onKeyboardModeChange(applyAll: Boolean)
        fun onBet(betECoupon: Boolean = false)
        fun onActionSelect(action: Action)
        fun onTransitionSelect(transition: CouponKey)
        fun onTransitionMenuOpened()
        fun onAccountCreate()
        fun onNotificationClick(key: Notification.ClickKey, type: Notification.ClickType)
        fun onBodyLinkClick()
        fun onDialogRequest(dialogType: BetslipDialog)
        fun onAddPrematchOddDeeplink(matchId: String, oddId: String)
        fun onAddLiveOddDeeplink(matchId: String, oddId: String)
        fun onBetslipToggle()
        fun onBetslipSheetStateChanged(newState: BetslipSheetState)
        fun onDialogDismiss()
        fun onAcceptOddsChange(value: Boolean)
        fun onAllowFastbetChange(value: Boolean)
        fun onTicketDetailOpen(ticketNumber: String)
        fun onTicketPin()
        fun onECouponsOpen()
        fun onOpenRecommendations()
        fun onOpenMultiwinInfo()
    }
}
