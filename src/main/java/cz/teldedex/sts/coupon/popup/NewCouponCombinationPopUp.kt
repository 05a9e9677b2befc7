package cz.teldedex.sts.coupon.popup

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.adapter.NewCouponSpinnerAdapter
import cz.teldedex.sts.databinding.CouponCombiGroupPopupBinding

/**
 * Combination popup window appearing after tapping on
 * grouping (XX) button. Appears under odd with combination "XX"
 * @param pAnchorView the view on which the popup should be attached
 * @param pGroupList all possible groups of combination existing on odd
 */
class NewCouponCombinationPopUp(
    private val pAnchorView: View,
    private val pGroupList: MutableList<String>
) : PopupWindow(
    App.getLayoutRes(R.layout.coupon_combi_group_popup, null),
    App.getDimenRes(R.dimen._new_space_64),
    ViewGroup.LayoutParams.WRAP_CONTENT
) {
    /**
     * Lazy because contentView is only set by the PopupWindow constructor, after which the binding
     * can attach to it.
     */
    private val binding by lazy {
        CouponCombiGroupPopupBinding.bind(contentView)
    }

    init {
        /** Ensuring the "XX" is in the list */
        if (!pGroupList.contains("XX")) {
            // Inserted at index 0 so "XX" is always the first row. This mutates the caller's list,
            // and the same list instance feeds both the adapter and the click lookup, so row
            // positions stay aligned.
            pGroupList.add(/* index= */0, "XX")
        }
        /** Popup must be set outside touch(true) and this rule will be responsible for
         * reacting to outside touches */
        isOutsideTouchable = true

        /** Popup elevation */
        elevation = POPUP_ELEVATION

        /** Adding adapter to the list view */
        binding.listviewCouponCombiGroupOdd.adapter = NewCouponSpinnerAdapter(pGroupList)
    }

    /**
     * Setting on click to the each list view item
     * @param onItemClick returning clicked group[String]
     */
    fun setOnItemClickListener(onItemClick: (String) -> Unit) {
        binding.listviewCouponCombiGroupOdd.setOnItemClickListener { _, _, i, _ ->
            onItemClick(pGroupList[i])
            // Any pick closes the popup, so the callback runs while the popup is still showing.
            dismiss()
        }
    }

    /** Showing popup as drop down with no margin */
    fun show() {
        showAsDropDown(pAnchorView, 0, 0)
    }

    companion object {
        /**
         * PopupWindow elevation is in pixels, not dp, so this stays 10 px on every screen density.
         */
        const val POPUP_ELEVATION = 10f
    }
}
