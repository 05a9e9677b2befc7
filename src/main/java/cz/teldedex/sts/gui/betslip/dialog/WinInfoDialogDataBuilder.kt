/*
 * Turns a coupon's stake, odds, fee and win figures into an ordered list of CouponWinInfoItem rows
 * for a win-info dialog. The extension toWinInfoData at the end picks its figures from a
 * CouponItem, for the combination or the single path, builds a WinInfoDialogDataBuilder and calls
 * build. build empties the shared items list, then appends a general block, an optional
 * coupon-count block, an optional extra-fee block and a summary row. The first three blocks each
 * end with a Separator. Amounts are formatted through Money and dotToComma, and titles come from
 * string resources on LibMain.context.
 */
package cz.teldedex.sts.gui.betslip.dialog

import com.selrevan.sportsbook.betting.domain.entity.ColorType
import com.selrevan.sportsbook.betting.domain.entity.CouponWinInfoItem

import cz.teldedex.lib.Func
import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.model.CouponItem
import cz.teldedex.lib.util.Money
import cz.teldedex.sts.Convert
import cz.teldedex.sts.R
import cz.teldedex.sts.extension.asNegative
import cz.teldedex.sts.extension.dotToComma

/**
 * The figures are mutable properties read during build, so changing one and calling build again
 * yields rows for the new values.
 */
data class WinInfoDialogDataBuilder(
    var betValueCurr: String,
    var betValue: Double,
    var winValue: Money,
    var courseValue: Double,
    var extraFee: Double,
    var totalValue: Double,
    var numberOfCoupons: Int
) {

    /**
     * build clears this list before filling it and returns this same instance, so a later build
     * call also changes a list returned earlier.
     */
    private val items: MutableList<CouponWinInfoItem> = mutableListOf()

    /**
     * When isNegative is true, asNegative is applied after the dot has been turned into a comma.
     */
    private fun Double.toMoneyString(withCurrency: Boolean = true, isNegative: Boolean = false): String {
        val moneyString = Money().set(this).getValueWithoutZero(withCurrency).dotToComma()
        return if (isNegative) moneyString.asNegative() else moneyString
    }

    /**
     * A count of 3, for example, gives "3 szt.".
     */
    private fun toNumOfItemsString(count: Int) = "$count $NUMBER_OF_ITEMS_POSTFIX"

    /**
     * Forwards the vararg array to the standard addAll for arrays, so several rows can be listed
     * in one call.
     */
    private fun MutableList<CouponWinInfoItem>.addAll(vararg elements: CouponWinInfoItem): Boolean = addAll(elements)

    /**
     * The gross stake is already formatted text, and the tax part is shown as negative;
     * Convert.pretyCourseValue must return non-null here, because the !! throws otherwise.
     */
    private fun addGeneral() {
        items.addAll(
            CouponWinInfoItem.Value(
                value = betValueCurr.dotToComma(),
                title = LibMain.context.getString(R.string.stake_gross),
            ),
            CouponWinInfoItem.Value(
                value = CouponItem.getBetTaxPart(betValue).run { toMoneyString(true, true) },
                title = LibMain.context.getString(R.string.stake_tax),
                description = LibMain.context.getString(R.string.stake_tax_description)
            ),
            CouponWinInfoItem.Value(
                value = CouponItem.getBetValuePart(betValue).run { toMoneyString() },
                title = LibMain.context.getString(R.string.stake_clean),
                description = LibMain.context.getString(R.string.stake_clean_description)
            ),
            CouponWinInfoItem.Value(
                value = Convert.pretyCourseValue(courseValue)!!,
                title = LibMain.context.getString(R.string.all_course),
                valueColorType = ColorType.Course
            ),
            CouponWinInfoItem.Separator,
        )
    }

    /**
     * Shows the gross possible win from winValue, followed by extraFee as a negative income-tax
     * row.
     */
    private fun addExtraFee() {
        items.addAll(
            CouponWinInfoItem.Value(
                value = winValue.get().run { toMoneyString() },
                title = LibMain.context.getString(R.string.stake_possible_win_gross),
                description = LibMain.context.getString(R.string.stake_possible_win_gross_description)
            ),
            CouponWinInfoItem.Value(
                value = extraFee.run { toMoneyString(isNegative = true) },
                title = LibMain.context.getString(R.string.stake_income_tax),
                description = LibMain.context.getString(R.string.stake_income_tax_description)
            ),
            CouponWinInfoItem.Separator,
        )
    }

    private fun addNumberOfCoupons() {
        items.addAll(
            CouponWinInfoItem.Value(
                value = numberOfCoupons.run { toNumOfItemsString(this) },
                title = LibMain.context.getString(R.string.coupon_multiwininfo_number_of_coupons)
            ),
            CouponWinInfoItem.Separator,
        )
    }

    private fun addSummary() {
        items.add(
            CouponWinInfoItem.Summary(
                title = LibMain.context.getString(R.string.stake_possible_win),
                value = totalValue.run { toMoneyString() },
            )
        )
    }

    companion object {
        const val NUMBER_OF_ITEMS_DEFAULT = 1
        const val NUMBER_OF_ITEMS_POSTFIX = "szt."
    }

    /**
     * The order is general, count, fee, then summary; with one coupon and no fee this gives 6
     * items, and with both optional blocks it gives 11.
     */
    fun build(): List<CouponWinInfoItem> {
        items.clear()
        addGeneral()
        if (numberOfCoupons > 1) {
            addNumberOfCoupons()
        }
        // An extraFee of zero or below skips the fee block entirely.
        if (extraFee > .0) {
            addExtraFee()
        }
        addSummary()
        return items
    }
}

/**
 * Function that creates List of [CouponWinInfoItem] to be shown
 */
fun CouponItem.toWinInfoData(oldTotalOddValue: Double): List<CouponWinInfoItem> {
    // Caps the win value at 500000 minus the rounded extra fee for that amount
    fun Double.toTotalWinValue() = if (this > 500000.0) {
        500000.0 - Func.round(CouponItem.getExtrapodatek(500000.0))
    } else {
        // The comparison is strict, so exactly 500000 passes through unchanged.
        this
    }

    // On the combination path the total is the combi win minus combiExtraFee with no cap, and the
    // count is fixed at 1, so no count row appears.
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
        // On the single path the total is the tax-included win passed through the cap; for a
        // multiwin coupon with splits counted 2 and 3 the count is 5, shown as "5 szt.".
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
