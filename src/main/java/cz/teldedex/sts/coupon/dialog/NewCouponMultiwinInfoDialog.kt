/*
 * Shows a floating dialog that breaks a coupon's multiwin stake into rows per split, ending with a
 * total-win summary. The companion keeps at most one instance in `self`: `open` builds it on
 * `App.screen`, fills the adapter and shows it, and `close` dismisses it and clears `self`. The
 * dismiss listener also calls `close`, so every way of dismissing resets `self`. Taps are reported
 * through `trackingOnClickItem`.
 */
package cz.teldedex.sts.coupon.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.teldedex.lib.model.CouponItem
import cz.teldedex.lib.tool.CrashlyticsHelper
import cz.teldedex.sts.App
import cz.teldedex.sts.Convert
import cz.teldedex.sts.R
import cz.teldedex.sts.coupon.NewCouponMsgHolder
import cz.teldedex.sts.coupon.adapter.NewCouponMultiwinInfoAdapter
import cz.teldedex.sts.databinding.CouponDialogHeaderBinding
import cz.teldedex.sts.databinding.CouponMultiwinInfoBinding
import cz.teldedex.sts.extension.dotToComma
import cz.teldedex.sts.util.toggle

class NewCouponMultiwinInfoDialog(context: Context) : Dialog(context, R.style.FloatingDialog) {

    companion object {
        /**
         * While non-null, further `open` calls are ignored.
         */
        private var self: NewCouponMultiwinInfoDialog? = null

        fun open(couponItem: CouponItem, messagesHolder: NewCouponMsgHolder) {
            // A second `open` while a dialog is up neither shows another nor refreshes the data.
            if (self == null) {
                NewCouponMultiwinInfoDialog(App.screen).apply {
                    self = this
                    // Runs before `show`, so before `onCreate`; the adapter is lazy, so this first
                    // access creates it and `onCreate` later attaches the already filled adapter.
                    setValuesForDialog(couponItem, messagesHolder)
                    this.show()
                }
            }
        }

        fun close() {
            self?.dismiss()
            // Clearing the reference lets the next `open` create a fresh dialog.
            self = null
        }

        /**
         * For example, a button tap on a live coupon sends event_click_type "button",
         * select_content "action" and is_live "yes".
         */
        fun trackingOnClickItem(eventClick: String, isBtn: Boolean) {
            val params = mutableMapOf<String, Any>(
                "event_click" to eventClick,
                "event_click_type" to if (isBtn) "button" else "others",
                "select_content" to if (isBtn) "action" else "information",
                "is_live" to if (App.data.couponCurrent.isLive) "yes" else "no"
            )

            App.getTracking().logPageviewEvent("multi_overview_infodetails_click", App.screen.contentGetCurrent().sectionName, params)
        }
    }

    private val binding: CouponMultiwinInfoBinding by lazy { CouponMultiwinInfoBinding.inflate(LayoutInflater.from(context)) }
    /**
     * The header is a view inside the inflated root, found by id, so it can only be bound after
     * `binding` exists.
     */
    private val headerBinding: CouponDialogHeaderBinding by lazy {
        CouponDialogHeaderBinding.bind(binding.root.findViewById(
                R.id.dialog_header
            )
        )}

    private val winInfoItemsAdapter: NewCouponMultiwinInfoAdapter by lazy { NewCouponMultiwinInfoAdapter() }
    private val recyclerLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
    private val onScrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Shows the top shadow once the first row is no longer fully visible, meaning the list
            // has been scrolled down.
            binding.couponContentTopShadow.toggle(recyclerLayoutManager.findFirstCompletelyVisibleItemPosition() != 0)
            // Shows the bottom shadow while more content lies below.
            binding.couponContentBottomShadow.toggle(recyclerView.canScrollVertically(1))
        }
    }

    private val dismissListener = DialogInterface.OnDismissListener {
        close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null state is replaced with an empty Bundle before it reaches the superclass.
        super.onCreate(savedInstanceState ?: Bundle())

        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        // Android requires window features to be requested before content is set, so this must
        // stay above `setContentView`.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setOnDismissListener(dismissListener)

        binding.couponInfoRecycler.apply {
            layoutManager = recyclerLayoutManager
            adapter = winInfoItemsAdapter
            addOnScrollListener(onScrollListener)
        }

        // Sets the starting bottom shadow, because `onScrolled` has not fired yet. With 4 rows,
        // the shadow shows unless the last fully visible position is 3.
        binding.couponContentBottomShadow.toggle(recyclerLayoutManager.findLastCompletelyVisibleItemPosition() != winInfoItemsAdapter.itemCount - 1)

        binding.couponInfoDesc.setOnClickListener {
            trackingOnClickItem("multi_infodetails_text", false)
        }

        binding.couponInfoBtn.setOnClickListener {
            CrashlyticsHelper.buttonClicked("CouponWinInfo_couponInfoBtn")
            // The dialog closes before the tap is tracked.
            close()
            trackingOnClickItem("multi_infodetails_button_ok", true)
        }

        headerBinding.dialogTitle.text = App.getStringRes(R.string.coupon_multiwininfo_title)
        headerBinding.dialogCloseButton.setOnClickListener {
            close()
            trackingOnClickItem("multi_infodetails_button_exit", true)
        }
    }

    fun setValuesForDialog(coupon: CouponItem, messagesHolder: NewCouponMsgHolder) {
        // Picks the live or prematch label; the formatted total is appended after the rows are
        // built.
        var winText = App.getStringRes(
            if (coupon.isLive) R.string.coupon_multiwininfo_summary_totalwin_live
            else R.string.coupon_multiwininfo_summary_totalwin
        )
        // Row order is a header, then a separator and a data row for each split, then the summary.
        // For example, 2 splits give 6 rows.
        winInfoItemsAdapter.setData(arrayListOf<NewCouponMultiwinInfoAdapter.CouponMultiwinInfoItem>().apply {
            add(NewCouponMultiwinInfoAdapter.CouponMultiwinInfoItem.HeaderItem)
            coupon.multiwinSplits.forEach { split ->
                add(NewCouponMultiwinInfoAdapter.CouponMultiwinInfoItem.SeparatorItem)
                add(NewCouponMultiwinInfoAdapter.CouponMultiwinInfoItem.DataItem(split.count, formatMoney(split.stake), formatMoney(split.winToPay.brutto)))
            }
            winText += " " + coupon.totalWinValueTaxExcluded.getValue(true)
            add(NewCouponMultiwinInfoAdapter.CouponMultiwinInfoItem.SummaryItem(winText))
        })

        // Live coupons get an extra message row. It is copied with 32dp side margins, and the
        // holder's own item is not changed.
        if (coupon.isLive) {
            winInfoItemsAdapter.msgAppend(messagesHolder.multiwinLiveInfo.copy(
                margins = NewCouponMsgHolder.MsgItem.Margins(
                    left = App.getDimenRes(R.dimen._new_space_32),
                    right = App.getDimenRes(R.dimen._new_space_32),
                )
            ))
        }
    }

    private fun formatMoney(value: Double): String {
        return Convert.prettyMoneyValue(value, true).dotToComma()
    }
}
