/*
 * Binds one selected odd in the coupon dialog. It resets the state a recycled row may carry and
 * hands the odd's own content to a NewCouponOddItemHolder on the same root. For combi coupons it
 * also sets up a group button that opens a popup of groups. Tapping the row opens the match
 * detail. The remove button slides the row out, then trashes the odd and refreshes or closes the
 * dialog through the shared dialogHolder.
 */
package cz.teldedex.sts.coupon

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import cz.teldedex.lib.model.CombiList
import cz.teldedex.lib.model.OddItem
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.coupon.popup.NewCouponCombinationPopUp
import cz.teldedex.sts.databinding.CouponOddBinding
import cz.teldedex.sts.databinding.CouponOddItemBinding
import cz.teldedex.sts.fragment.DetailFragment
import cz.teldedex.sts.fragment.DetailLiveFragment
import cz.teldedex.sts.fragment.DetailPremFragment
import cz.teldedex.sts.tool.HapticTool
import cz.teldedex.sts.util.show
import cz.teldedex.sts.util.toggle

import kotlin.reflect.KClass

class NewCouponOddsItemHolder(
    pView: View,
    val dialogHolder: NewCouponDialogHolder
) : RecyclerView.ViewHolder(pView) {

    /**
     * Lazy, so it is built on the first bind, after binding is set, even though it is declared
     * above binding.
     */
    private val oddHolder by lazy {
        NewCouponOddItemHolder(binding.root, dialogHolder)
    }

    var isDeleting = false
    /**
     * Assigned only in setUpCombi, so it holds a value only once a combi coupon has been bound.
     */
    private lateinit var mList: MutableList<String>
    var mOdds: OddItem? = null

    private val binding = CouponOddBinding.bind(pView.findViewById(R.id.coupon_odd_lay))
    private val bindingItem = CouponOddItemBinding.bind(pView.findViewById(R.id.coupon_odd_item_lay))
    /**
     * Taken from the layout at construction, so a recycled row dimmed for an empty group can get
     * its normal look back.
     */
    private val groupButtonAlpha = binding.couponItemGroupButton.alpha
    private val groupTextColors = binding.couponItemGroupText.textColors

    fun bind(oddItem: OddItem, alpha: Float) {
        isDeleting = false
        mOdds = oddItem

        val isCombi = dialogHolder.coupon.isCombi

        binding.root.alpha = alpha
        // Clears any leftover offset from an earlier slide-out, since the view may be recycled.
        binding.couponOddLay.translationX = 0f

        if (isCombi) {
            setUpCombi(oddItem)
        }
        binding.couponItemGroupButton.toggle(isCombi)
        oddHolder.bind(oddItem)
        binding.root.setOnClickListener {
            // Live matches open DetailLiveFragment and other matches open DetailPremFragment,
            // chosen by getDetailClass.
            App.screen.contentAdd(getDetailClass(oddItem).java, oddItem.oppty.match)
        }
        bindingItem.couponItemRemove.setOnClickListener {
            removeCouponAnim {
                removeCoupon()
            }
        }
    }

    private fun getDetailClass(oddItem: OddItem): KClass<out DetailFragment<out ViewBinding>> {
        return if (oddItem.oppty.match.isLive)
            DetailLiveFragment::class
        else DetailPremFragment::class
    }

    private fun setUpCombi(oddItem: OddItem) {
        if (oddItem.combi != null)
            binding.couponItemGroupText.text = oddItem.combi.getName()
        mList = getCombiGroup().getList(mOdds)

        // With no groups to pick, the button is dimmed to 0.5 and its click listener is removed,
        // so it can't open an empty popup.
        if (mList.isEmpty()) {
            binding.couponItemGroupButton.alpha = 0.5f
            binding.couponItemGroupText.setTextColor(App.getColorRes(R.color.text_white_dark))
            binding.couponItemGroupButton.setOnClickListener(null)
        } else {
            binding.couponItemGroupButton.alpha = groupButtonAlpha
            binding.couponItemGroupText.setTextColor(groupTextColors)
            // A new popup is made on every bind, built over the list for this odd.
            val up = NewCouponCombinationPopUp(binding.couponItemGroupAnchor, mList)

            up.setOnItemClickListener {
                onGroupItemClick(it)
            }
            binding.couponItemGroupButton.setOnClickListener {
                up.show()
            }
        }
        binding.couponItemGroupButton.show()
    }

    fun removeCoupon() {
        // The coupon type is reset while the last item is still there, before the odd goes to the
        // trash.
        if (dialogHolder.coupon.hasLastItem()) {
            dialogHolder.resetCouponType()
        }
        App.data.oddToTrash(mOdds)
        dialogHolder.coupon.removedOddsCount++

        if (dialogHolder.coupon.isNotEmpty()) {
            dialogHolder.refreshView()
        } else {
            dialogHolder.msgHolder.clearAllMsg()
            dialogHolder.close()
        }
        HapticTool.betAddOrRemove()
    }

    // slides the item out to the left, then runs onEnd
    fun removeCouponAnim(onEnd: () -> Unit) {
        isDeleting = true
        // Moves the row left by its width plus 50 over 200 ms, so a 300 px row ends at −350, fully
        // off screen. isDeleting turns false only after onEnd has run.
        binding.couponOddLay.animate()
            .setDuration(200)
            .translationX((binding.couponOddLay.width + 50).toFloat() * -1)
            .withEndAction {
                onEnd()
                isDeleting = false
            }
    }

    private fun getCombiGroup(): CombiList = dialogHolder.coupon.combiGroup

    private fun onGroupItemClick(groupItem: String) {
        // Choosing "XX" changes nothing and triggers no refresh; any other group is written to the
        // combi group and the dialog is redrawn.
        if (groupItem != "XX") {
            getCombiGroup().change(mOdds, groupItem)
            dialogHolder.refreshView()
        }
    }

    companion object {
        const val EMPTY_LIST_ALPHA = 0.5f
    }
}
