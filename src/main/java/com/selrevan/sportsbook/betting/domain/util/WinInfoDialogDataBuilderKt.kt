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
    val fee = calcFee(stake)

    // Extra fee rows appear only for a positive fee. Only a MultiwinCoupon reports its split
    // count; every other coupon counts as 1.
    return WinInfoDialogDataBuilder(
        betValue = formatMoneyDefault(stake),
        feeValue = formatMoneyDefault(fee),
        betValueWithoutFee = formatMoneyDefault(stake - fee),
        winValue = formatMoneyDefault(calcTotalWin()),
        courseValue = oldTotalOddValue.formatBetslipOdds(),
        extraFee = if (extraFee > 0) formatMoneyDefault(extraFee) else null,
        totalValue = formatMoneyDefault(calcTotalWinWithoutExtraFee()),
        numberOfCoupons = if (this is MultiwinCoupon) this.split.count else 1
    ).build()
}
