package com.selrevan.sportsbook.betting.domain.util

import com.selrevan.core.domain.tools.formatMoneyDefault
import com.selrevan.sportsbook.betting.domain.entity.CouponWinInfoItem
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MultiwinCoupon
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.calcFee

/**
 * The course row shows the caller's oldTotalOddValue, not an odd taken from this coupon.
 */
fun Coupon.toWinInfoData(oldTotalOddValue: Double): List<CouponWinInfoItem> {
    val extraFee = calcRequiredExtraFee()
    // The net stake shown is stake minus this fee.
    val fee = calcFee()

    // Extra fee rows appear only for a positive fee. Only a MultiwinCoupon reports its split
    // count; every other coupon counts as 1.
    return WinInfoDialogDataBuilder(
        betValue = stake.formatMoneyDefault(),
        feeValue = fee.formatMoneyDefault(),
        betValueWithoutFee = (stake - fee).formatMoneyDefault(),
        winValue = calcTotalWin().formatMoneyDefault(),
        courseValue = oldTotalOddValue.formatBetslipOdds(),
        extraFee = if (extraFee > 0) extraFee.formatMoneyDefault() else null,
        totalValue = calcTotalWinWithoutExtraFee().formatMoneyDefault(),
        numberOfCoupons = if (this is MultiwinCoupon) this.split.count else 1
    ).build()
}
