/*
 * Turns a coupon's stake, fee, win and odds figures into an ordered list of win-info dialog items.
 * Coupon.toWinInfoData computes and formats the amounts, hands them to WinInfoDialogDataBuilder
 * and calls build. build appends the general block, an optional coupon-count block, an optional
 * extra-fee block and a closing summary to one list that the builder holds.
 */
package com.selrevan.sportsbook.betting.domain.util

import com.selrevan.app.SharedRes
import com.selrevan.core.domain.tools.formatMoneyDefault
import com.selrevan.sportsbook.betting.domain.entity.ColorType
import com.selrevan.sportsbook.betting.domain.entity.CouponWinInfoItem
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MultiwinCoupon
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.calcFee

data class WinInfoDialogDataBuilder(
    val betValue: String,
    val feeValue: String,
    val betValueWithoutFee: String,
    val winValue: String,
    val courseValue: String,
    val extraFee: String?,
    val totalValue: String,
    val numberOfCoupons: Int
) {
    /**
     * Filled only by build; the list build returns is this same mutable instance.
     */
    private val items = mutableListOf<CouponWinInfoItem>()

    /**
     * For example, 3 becomes "3 szt.".
     */
    private fun Int.toNumOfItemsString(): String = "${this.toString()} $NUMBER_OF_ITEMS_POSTFIX"

    private fun addGeneral() = items.addAll(arrayOf(
        CouponWinInfoItem.Value(betValue, titleRes = SharedRes.strings.dialog_win_info_stake_gross),
        CouponWinInfoItem.Value(feeValue, titleRes = SharedRes.strings.dialog_win_info_stake_tax, descriptionRes = SharedRes.strings.dialog_win_info_stake_tax_description),
        CouponWinInfoItem.Value(betValueWithoutFee, titleRes = SharedRes.strings.dialog_win_info_stake_net, descriptionRes = SharedRes.strings.dialog_win_info_stake_net_description),
        CouponWinInfoItem.Value(courseValue, titleRes = SharedRes.strings.dialog_win_info_total_course, valueColorType = ColorType.Course),
        CouponWinInfoItem.Separator
    ))

    private fun addExtraFee(extraFee: String) = items.addAll(arrayOf(
        CouponWinInfoItem.Value(winValue, titleRes = SharedRes.strings.dialog_win_info_stake_possible_win_gross, descriptionRes = SharedRes.strings.dialog_win_info_stake_possible_win_gross_description),
        CouponWinInfoItem.Value(extraFee, titleRes = SharedRes.strings.dialog_win_info_stake_income_tax, descriptionRes = SharedRes.strings.dialog_win_info_stake_income_tax_description),
        CouponWinInfoItem.Separator
    ))

    private fun addNumberOfCoupons() = items.addAll(arrayOf(
        CouponWinInfoItem.Value(numberOfCoupons.toNumOfItemsString(), titleRes = SharedRes.strings.dialog_win_info_multiwin_number_of_coupons),
        CouponWinInfoItem.Separator
    ))

    private fun addSummary() = items.add(CouponWinInfoItem.Summary(titleRes = SharedRes.strings.dialog_win_info_stake_possible_win, value = totalValue))

    fun build(): List<CouponWinInfoItem> {
        // Clearing first lets repeated build calls give the same items rather than duplicates,
        // though each call also rewrites any list returned earlier.
        items.clear()
        addGeneral()
        // The count block appears only for more than one coupon, so a multiwin coupon with one
        // split looks like an ordinary coupon.
        if (numberOfCoupons > 1) addNumberOfCoupons()
        // A non-null extraFee adds the gross win and the income-tax lines; toWinInfoData passes
        // null when the fee is zero or less.
        if (extraFee != null) addExtraFee(extraFee)
        addSummary()
        return items
    }

    companion object {
        const val NUMBER_OF_ITEMS_POSTFIX = "szt."
        const val NUMBER_OF_ITEMS_DEFAULT = 1
    }
}

/**
 * The odds come from the caller's oldTotalOddValue, not from the coupon.
 */
fun Coupon.toWinInfoData(oldTotalOddValue: Double): List<CouponWinInfoItem> {
    val extraFee = calcRequiredExtraFee()
    val fee = calcFee()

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
