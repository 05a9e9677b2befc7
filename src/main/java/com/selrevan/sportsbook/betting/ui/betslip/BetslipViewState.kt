/*
 * Models what the betslip screen can show and builds the shared coupon summary from a Coupon. A
 * state is empty, a result, or one of three Data variants: basic, maxicombi or multiwin. The Data
 * variants share CouponCommon, the button state and the BetslipCommon input fields. The
 * interface-level flags get their answer by checking which variant this is. toCouponCommonData
 * turns the raw coupon numbers into display strings once, so the UI reads ready-made text from
 * CouponCommon.
 */
package com.selrevan.sportsbook.betting.ui.betslip

import com.selrevan.core.domain.tools.formatMoneyDefault
import com.selrevan.core.ui.architecture.ViewState
import com.selrevan.sportsbook.betting.domain.entity.BetButtonState
import com.selrevan.sportsbook.betting.domain.entity.BetslipCombinationGroup
import com.selrevan.sportsbook.betting.domain.entity.BetslipDialogType
import com.selrevan.sportsbook.betting.domain.entity.BetslipInputValue
import com.selrevan.sportsbook.betting.domain.entity.BetslipItemData
import com.selrevan.sportsbook.betting.domain.entity.BetslipMistakes
import com.selrevan.sportsbook.betting.domain.entity.BetslipSortingData
import com.selrevan.sportsbook.betting.domain.entity.KeyboardConfig
import com.selrevan.sportsbook.betting.domain.entity.Notification
import com.selrevan.sportsbook.betting.domain.entity.Result
import com.selrevan.sportsbook.betting.domain.entity.SecondaryCoupon
import com.selrevan.sportsbook.betting.domain.entity.User
import com.selrevan.sportsbook.betting.domain.extension.findAvailableActions
import com.selrevan.sportsbook.betting.domain.extension.findAvailableTransitions
import com.selrevan.sportsbook.betting.domain.util.formatBetslipOdds
import com.selrevan.sportsbook.betting.domain.util.toFormattedInputValue
import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipSettings
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.Action
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.BetslipInputBounds
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponKey
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MultiwinSplit
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddChangeType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Formats each display field here: total win, stake and total odd become strings. count is the
 * number of coupon items, so a coupon with three items gives count 3.
 */
fun Coupon.toCouponCommonData(
    settings: BetslipSettings,
    totalOddChange: OddChangeType?,
    showTotalWin: Boolean,
    showRecommendations: Boolean,
) = BetslipViewState.CouponCommon(
    win = if (showTotalWin) calcTotalWinWithoutExtraFee().formatMoneyDefault() else "\u2014",
    stake = stake.toFormattedInputValue(),
    totalOdd = calcTotalOdd().formatBetslipOdds(),
    selectedKey = key,
    transitions = findAvailableTransitions()?.toImmutableList(),
    actions = findAvailableActions(settings).toImmutableList(),
    type = type,
    state = Coupon.CouponState(totalOddChange),
    settings = settings,
    count = items.size,
    showRecommendations = showRecommendations,
)

sealed interface BetslipViewState : ViewState {
    // False for the empty and result states, since only Data carries a secondary coupon.
    val hasSecondaryCoupon: Boolean
        get() {
            return (this as? Data)?.secondary != null
        }

    val user: User?

    val isBetting: Boolean
        get() {
            // True only for a Data state whose button reports inProgress; every other state gives
            // false.
            return (this as? Data)?.buttonState?.inProgress == true
        }

    val isEmpty: Boolean
        get() {
            return this is EmptyBetslipViewState
        }

    val isFastBet: Boolean
        get() {
            // Delegates to CouponCommon.isFastBet, so non-Data states are never fast bet.
            return (this as? Data)?.common?.isFastBet == true
        }

    val isResult: Boolean get() = this is ResultBetslipViewState

    // This state has no user, and reading user throws IllegalStateException, so check isEmpty
    // before touching it.
    data object EmptyBetslipViewState : BetslipViewState {
        override val user: User?
            get() = error("No user info required in empty betslip view state")
    }

    // Carries a Result and an optional user, with no coupon data.
    data class ResultBetslipViewState(val result: Result, override val user: User?) : BetslipViewState

    // Coupon-backed states. Each variant adds its own content next to the shared secondary coupon,
    // common summary and button state.
    sealed interface Data : BetslipViewState, BetslipCommon {
        val secondary: SecondaryCoupon?
        val common: CouponCommon
        val buttonState: BetButtonState

        data class BasicBetslipViewState(
            val items: ImmutableList<BetslipItemData>,
            override val secondary: SecondaryCoupon?,
            override val common: CouponCommon,
            override val buttonState: BetButtonState,
            override val selectedInputValue: BetslipInputValue?,
            override val dialog: BetslipDialogType?,
            override val notifications: ImmutableList<Notification>,
            override val keyboardConfig: KeyboardConfig,
            override val user: User?
        ) : Data

        /**
         * Replaces the flat item list with sortings, combination groups and mistakes.
         */
        data class MaxicombiBetslipViewState(
            val sortings: ImmutableList<BetslipSortingData>,
            val groups: ImmutableList<BetslipCombinationGroup>,
            val mistakes: ImmutableList<BetslipMistakes>,
            override val secondary: SecondaryCoupon?,
            override val common: CouponCommon,
            override val buttonState: BetButtonState,
            override val selectedInputValue: BetslipInputValue?,
            override val dialog: BetslipDialogType?,
            override val notifications: ImmutableList<Notification>,
            override val keyboardConfig: KeyboardConfig,
            override val user: User?
        ) : Data

        /**
         * Adds a split and a copy count. copyCountBetslipInputBounds falls back to the default
         * multiwin copy-count bounds when it is not given.
         */
        data class MultiwinBetslipViewState(
            val split: MultiwinSplit,
            val copyCount: Int,
            val items: ImmutableList<BetslipItemData>,
            override val secondary: SecondaryCoupon?,
            override val common: CouponCommon,
            override val buttonState: BetButtonState,
            override val selectedInputValue: BetslipInputValue?,
            override val dialog: BetslipDialogType?,
            override val notifications: ImmutableList<Notification>,
            override val keyboardConfig: KeyboardConfig,
            override val user: User?,
            val copyCountBetslipInputBounds: BetslipInputBounds = BetslipInputBounds.DEFAULT_MULTIWIN_COPY_COUNT
        ) : Data
    }

    // Display-ready summary of a coupon, mostly preformatted strings built by toCouponCommonData.
    data class CouponCommon(
        val win: String,
        val stake: String,
        val totalOdd: String,
        val selectedKey: CouponKey,
        val transitions: ImmutableList<CouponKey>?,
        val actions: ImmutableList<Action>,
        val type: CouponType,
        val state: Coupon.CouponState,
        val settings: BetslipSettings,
        val count: Int,
        val showRecommendations: Boolean
    ) {
        /**
         * Computed on each read by applying money formatting to the stake text; it is not stored.
         */
        val stakeFormatted: String get() = stake.formatMoneyDefault()
        /**
         * True only when the type is BETGAMES and the settings allow fast bet. For example,
         * BETGAMES with allowFastbet false gives false, and any other type gives false whatever
         * the setting.
         */
        val isFastBet: Boolean get() = type == CouponType.BETGAMES && settings.allowFastbet
    }

    // The input, dialog, notification and keyboard fields that every Data variant must provide.
    interface BetslipCommon {
        val selectedInputValue: BetslipInputValue?
        val dialog: BetslipDialogType?
        val notifications: ImmutableList<Notification>
        val keyboardConfig: KeyboardConfig
    }
}
