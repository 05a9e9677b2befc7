package com.selrevan.sportsbook.betting.ui.betslip

import com.selrevan.core.domain.tools.formatMoneyDefault
import com.selrevan.sportsbook.betting.domain.extension.findAvailableActions
import com.selrevan.sportsbook.betting.domain.extension.findAvailableTransitions
import com.selrevan.sportsbook.betting.domain.util.formatBetslipOdds
import com.selrevan.sportsbook.betting.domain.util.toFormattedInputValue
import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipSettings
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddChangeType
import kotlinx.collections.immutable.toImmutableList

/**
 * Builds the shared coupon part of the view state from this coupon and the given flags.
 */
fun Coupon.toCouponCommonData(
    settings: BetslipSettings,
    totalOddChange: OddChangeType?,
    showTotalWin: Boolean,
    showRecommendations: Boolean,
) = BetslipViewState.CouponCommon(
    totalWin = if (showTotalWin) calcTotalWinWithoutExtraFee().formatMoneyDefault() else "\u2014",
    totalStake = stake.toFormattedInputValue(),
    totalOdd = calcTotalOdd().formatBetslipOdds(),
    key = key,
    availableTransitions = findAvailableTransitions()?.toImmutableList(),
    availableActions = findAvailableActions(settings).toImmutableList(),
    type = type,
    data = Coupon.CouponState(totalOddChange),
    settings = settings,
    multiways = items.size,
    displayRecommendedMultiways = showRecommendations,
)
