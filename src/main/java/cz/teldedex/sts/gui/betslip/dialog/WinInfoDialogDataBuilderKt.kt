package cz.teldedex.sts.gui.betslip.dialog

import com.selrevan.sportsbook.betting.domain.entity.CouponWinInfoItem

import cz.teldedex.lib.Func
import cz.teldedex.lib.model.CouponItem

/**
 * Function that creates List of [CouponWinInfoItem] to be shown
 */
fun CouponItem.toWinInfoData(oldTotalOddValue: Double): List<CouponWinInfoItem> {
    // Caps the win value at 500000 minus the rounded extra fee for that amount
    fun Double.toTotalWinValue() = if (this > 500000.0) {
        // Totals at or below 500000 pass unchanged.
        500000.0 - Func.round(CouponItem.getExtrapodatek(500000.0))
    } else {
        this
    }

    // A combi total is the combi win minus the combi fee, with no cap and always one coupon.
    return if(isCombi) {
        WinInfoDialogDataBuilder(
            betValueCurr = totalCombiBetValue.getValueWithZero(true),
            betValue = totalCombiBetValue.get(),
            winValue = totalCombiWinValue,
            courseValue = oldTotalOddValue,
            extraFee = combiExtraFee,
            totalValue = totalCombiWinValue.get() - combiExtraFee,
            numberOfCoupons = 1
        )
    } else {
        // Non-combi coupons count the sum of their multiwin split counts, or 1 otherwise. Only
        // this branch caps the total.
        WinInfoDialogDataBuilder(
            betValueCurr = betValue.getValueWithZero(true),
            betValue = betValue.get(),
            winValue = totalWinValueTaxExcluded,
            courseValue = oldTotalOddValue,
            extraFee = extraFee,
            totalValue = totalWinValueTaxIncluded.get().toTotalWinValue(),
            numberOfCoupons = if (isMultiwin) multiwinSplits.sumOf { it.count } else 1
        )
    }.build()
}
