/*
 * Binds one deposit row of a combination coupon in a RecyclerView: a position counter, an
 * underlined combination count that opens a dialog of combinations, and two stake inputs, one for
 * the group and one per combination. Tapping an input shows or hides the shared numeric keypad
 * held by dialogHolder, with this holder as its listener. Confirmed values come back through
 * onNumericKeyConfirm, which writes the stake into the bound CombiItem, or into every group when
 * all values are requested, and then asks dialogHolder to refresh. bind must run before any keypad
 * callback, because depositItem and scrollToItem are set there.
 */
package cz.teldedex.sts.coupon

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrevan.sportsbook.betting.domain.entity.CouponCombiCombinationItem
import cz.teldedex.lib.model.CombiItem
import cz.teldedex.lib.model.TicketInfo
import cz.teldedex.lib.tool.CrashlyticsHelper
import cz.teldedex.sts.App
import cz.teldedex.sts.Convert
import cz.teldedex.sts.R
import cz.teldedex.sts.coupon.adapter.NewCouponOddsAdapter.DepositItem
import cz.teldedex.sts.coupon.ext.setOnClick
import cz.teldedex.sts.databinding.CouponCombiDepositBinding
import cz.teldedex.sts.databinding.CouponInputBinding
import cz.teldedex.sts.gui.betslip.BetslipDialogWrapper
import cz.teldedex.sts.util.hide

class NewCouponOddsDepositItemHolder(
    view: View,
    val dialogHolder: NewCouponDialogHolder,
) : RecyclerView.ViewHolder(view), NewCouponKeyNumHolder.Listener {

    /**
     * Set by bind; while it is null, onNumericKeyConfirm returns without changing anything.
     */
    var depositItem: DepositItem? = null

    private val binding = CouponCombiDepositBinding.bind(view.findViewById(R.id.coupon_combi_deposit_lay))
    private val bindingSumGroup = CouponInputBinding.bind(view.findViewById(R.id.coupon_deposit_sum))
    private val bindingSumCombi = CouponInputBinding.bind(view.findViewById(R.id.coupon_deposit_sum_combi))

    /**
     * Replaced on each bind. It is called after a delay when the keypad opens, and at once when a
     * keypad entry is cancelled.
     */
    var scrollToItem: () -> Unit = { }

    /**
     * Reapplies text, listeners and keypad state on every call, since a recycled holder may show a
     * different row; alpha dims the whole row.
     */
    fun bind(depositItem: DepositItem, alpha: Float, scrollToItem: () -> Unit) {
        this.depositItem = depositItem
        this.scrollToItem = scrollToItem

        binding.root.alpha = alpha

        with(depositItem) {
            with(binding) {
                couponDepositItemCount.text = "$combiPosition z $sum"
                couponDepositCombiCount.text = getCombiText(combiItem.sumCombi).setUnderlineText()

                // The group input shows the deposit from getDeposit(true), and the combination
                // input shows the one from getDeposit(false).
                bindingSumGroup.value.text =
                    NewCouponKeyNumHolder.formatDecimalSeparator(combiItem.getDeposit(true).getValueForCoupon(false))
                bindingSumCombi.value.text =
                    NewCouponKeyNumHolder.formatDecimalSeparator(combiItem.getDeposit(false).getValueForCoupon(false))

                bindingSumGroup.setOnClick { onGroupClick(combiItem.sumCombi) }
                bindingSumCombi.setOnClick { onCombiClick() }

                couponDepositItemCountPanel.setOnClickListener {
                    CrashlyticsHelper.buttonClicked("CouponCombiDepositHolder_depositSumPanel")
                    val dialogCombinations = combiItem.combinations.toDialogCombinations()
                    dialogHolder.betslipDialog.openDialog(BetslipDialogWrapper.DialogType.CombiCombinationsDialog(dialogCombinations))
                }

                bindingSumGroup.title.hide()
                bindingSumCombi.title.hide()

                // A recycled input may still be the keypad's target, so both inputs are restyled
                // against the keypad's current owner.
                setInput(bindingSumGroup.value, bindingSumGroup.couponInputWrapper)
                setInput(bindingSumCombi.value, bindingSumCombi.couponInputWrapper)
            }
        }
    }

    private fun setInput(textView: TextView, bgView: View) {
        val keyNumHolder: NewCouponKeyNumHolder = dialogHolder.keyNumHolder
        // Only the view the keypad currently owns is marked active; any other input is reset to
        // inactive.
        if (keyNumHolder.isOwner(textView)) {
            keyNumHolder.setActive()
        } else {
            keyNumHolder.setInactive(textView, bgView)
        }
    }

    private fun onGroupClick(sumCombi: Int) {
        CrashlyticsHelper.buttonClicked("CouponCombiDepositHolder_depositSumGroup")
        // The group limit grows with the number of combinations, e.g. 3 combinations give 3 *
        // 500000.0 = 1500000.0, while the per-combination input uses a flat 500000.0.
        bindingSumGroup.let { onCombiInputClick(it.value, it.couponInputWrapper, NewCouponKeyNumHolder.MODE_COUPON_GROUP, getMaxWin(sumCombi)) }
    }

    private fun onCombiClick() {
        CrashlyticsHelper.buttonClicked("CouponCombiDepositHolder_couponDepositSumCombi")
        bindingSumCombi.let { onCombiInputClick(it.value, it.couponInputWrapper, NewCouponKeyNumHolder.MODE_COUPON_COMBI, 500000.0) }
    }

    private fun onCombiInputClick(textView: TextView, bgView: View, mode: Int, maxWin: Double) {
        val keyNumHolder: NewCouponKeyNumHolder = dialogHolder.keyNumHolder

        // Tapping the same input while the keypad is open closes it; tapping the other input moves
        // the keypad to that input.
        if (keyNumHolder.isVisible() && keyNumHolder.isOwner(textView)) {
            keyNumHolder.hide()
        } else {
            keyNumHolder.show(textView, bgView, mode, this, maxWin, null, dialogHolder.coupon.isCombi)
            // The SCROLL_DELAY of 500 ms gives the keypad time to appear before this row is
            // scrolled into view.
            delayedScroll()
            dialogHolder.footerHolder.setDisabledBetButton(false)
        }
    }

    private fun delayedScroll() {
        with(binding) {
            couponCombiDepositLay.postDelayed({ scrollToItem() }, SCROLL_DELAY)
        }
    }

    private fun String.setUnderlineText(): SpannableString {
        return SpannableString(this).apply {
            // The span runs from 0 to the string's length, so the whole text is underlined.
            setSpan(UnderlineSpan(), 0, this@setUnderlineText.length, -1)
        }
    }

    /**
     * Chooses the word form by count: 1 uses combi_1, 2 to 4 use combi_2_4, and anything else,
     * including 0, uses combi_5_x; e.g. 3 gives "3 " plus the combi_2_4 text.
     */
    private fun getCombiText(combiCount: Int): String {
        return combiCount.toString() + " " + App.getStringRes(
            when (combiCount) {
                SIZE_ONE -> R.string.combi_1
                in SIZE_TWO..SIZE_FOUR -> R.string.combi_2_4
                else -> R.string.combi_5_x
            },
        )
    }

    //region Listener
    override fun onNumericKeyConfirm(pView: TextView?, pOldValue: Double, pNewValue: Double, pOk: Boolean, pAllValues: Boolean) {

        // A cancelled entry changes no deposit and skips the refresh; it only scrolls back to this
        // row.
        if (!pOk) {
            scrollToItem()
            return
        }

        val depositItem = depositItem ?: return
        val combiItem = depositItem.combiItem ?: return

        // Both checks compare against the view the keypad was opened for, so only that input's
        // deposit is updated.
        if (pView == bindingSumGroup.value) {
            handleNewGroupValue(pNewValue, combiItem, pAllValues)
        }

        if (pView == bindingSumCombi.value) {
            handleNewCombiValue(pNewValue, combiItem, pAllValues)
        }

        dialogHolder.refreshView()
    }

    override fun onKeyboardClosed() {
        dialogHolder.refreshView()
    }

    private fun handleNewGroupValue(newValue: Double, combiItem: CombiItem, allValues: Boolean) {
        if (allValues) {
            dialogHolder.coupon.combiGroup.forEach {
                // With allValues, each group gets newValue capped at its own groupMax, e.g. 100
                // with a groupMax of 80 stores 80.
                it.setDeposit(if (newValue > it.groupMax) it.groupMax else newValue, true)
                // Marks the item as set through the group input; handleNewCombiValue clears this
                // flag.
                it.calculByGroup = true
            }
        } else {
            combiItem.setDeposit(newValue, true)
            // After the group deposit is set, the per-combination deposit is read back and capped
            // at betMaxValue.
            if (combiItem.getDeposit(false).get() > App.properts.betMaxValue) {
                combiItem.setDeposit(App.properts.betMaxValue, false)
            }
            combiItem.calculByGroup = true
        }
    }

    private fun handleNewCombiValue(newValue: Double, combiItem: CombiItem, allValues: Boolean) {
        if (allValues) {
            dialogHolder.coupon.combiGroup.forEach {
                // Unlike the group path, this writes the same value to every group with no cap.
                it.setDeposit(newValue, false)
                it.calculByGroup = false
            }
        } else {
            combiItem.setDeposit(newValue, false)
            combiItem.calculByGroup = false
        }
    }

    private fun getMaxWin(sumCombi: Int): Double {
        return sumCombi * 500000.0
    }
    //endregion

    companion object {
        private const val SCROLL_DELAY = 500L

        const val SIZE_ONE = 1
        const val SIZE_TWO = 2
        const val SIZE_FOUR = 4
    }
}

/**
 * Maps each ticket combination to a dialog row. Dots in the price become commas before
 * prettyMoneyValue formats it, e.g. "12.50" is passed as "12,50".
 */
internal fun List<TicketInfo.CombinationItem>.toDialogCombinations(): List<CouponCombiCombinationItem> =
    map {
        CouponCombiCombinationItem(
            title = it.combiName,
            odds = it.odds,
            win = Convert.prettyMoneyValue(it.price.replace(".", ","), true),
        )
    }
