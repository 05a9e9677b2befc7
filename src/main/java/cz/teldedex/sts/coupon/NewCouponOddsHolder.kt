/*
 * Shows the coupon's odds in a RecyclerView. onCreateView wires the layout manager, adapter,
 * scroll listener and swipe-to-delete helper. onRefreshView hides the list when the dialog
 * holder's coupon has no odds, then has the adapter redraw, passing the holder being swiped. The
 * top and bottom shadows follow which items are fully visible. A cancelled swipe's teardown
 * detaches the swipe helper and reattaches it a second later, and clearAllItems animates the
 * visible compose items out one by one.
 */
package cz.teldedex.sts.coupon

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cz.teldedex.lib.base.UIHolder
import cz.teldedex.sts.R
import cz.teldedex.sts.coupon.adapter.NewCouponOddsAdapter
import cz.teldedex.sts.coupon.adapter.NewCouponSwipeToDeleteCallback
import cz.teldedex.sts.databinding.CouponOddsBinding
import cz.teldedex.sts.util.toggle
import timber.log.Timber

class NewCouponOddsHolder constructor(
    val pContentView: View, val dialogHolder: NewCouponDialogHolder): UIHolder() {

    companion object {
        const val CASCADE_DELETE_ITEM_FRACTION = 3
        /**
         * Milliseconds that checkBottomShadowDelayed waits before reading the visible positions.
         */
        const val BOTTOM_SHADOW_CHECK_DELAY = 10L
    }

    /**
     * Lazy, so binding is already set by the time the scroll lambda or the shadow callback runs.
     */
    val recyclerAdapter by lazy { NewCouponOddsAdapter(dialogHolder, { pos -> binding.oddsRecyclerView.smoothScrollToPosition(pos) }) {
        checkBottomShadowDelayed()
    } }

    /**
     * The shadow checks read visible positions from this instance, so it must be the manager
     * installed on the RecyclerView.
     */
    private val recyclerLayoutManager by lazy { WrapContentLinearLayoutManager(pContentView.context) }

    internal val binding = CouponOddsBinding.bind(pContentView.findViewById(R.id.coupon_odds))



    private val onScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The top shadow shows unless item 0 is fully visible, including when no item is fully
            // visible (-1).
            binding.couponContentTopShadow.toggle(recyclerLayoutManager.findFirstCompletelyVisibleItemPosition() != 0)
            checkBottomShadow()
        }

    }

    init {
        // The swipe cancel callback posts on contentView, so it must be set at construction.
        contentView = binding.root
    }

    override fun onCreateView() {
        binding.oddsRecyclerView.apply {
            layoutManager = recyclerLayoutManager
            adapter = recyclerAdapter
            addOnScrollListener(onScrollListener)
        }
        swipeToDeleteTouchHelper.attachToRecyclerView(binding.oddsRecyclerView)
        (binding.oddsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        checkBottomShadow()
    }

    override fun onRefreshView() {
        val empty = dialogHolder.coupon.odds.isEmpty()
        binding.oddsRecyclerView.toggle(!empty)
        recyclerAdapter.refreshDataInUI(binding.oddsRecyclerView, swipeToDeleteCallback.swipingHolder)
    }

    internal fun checkBottomShadowDelayed() {
        // Posting defers the check so that the visible positions are read after the pending
        // layout.
        binding.couponContentBottomShadow.postDelayed({
            checkBottomShadow()
        }, BOTTOM_SHADOW_CHECK_DELAY)
    }

    private fun checkBottomShadow() {
        // With 5 items the shadow hides only when index 4 is fully visible. With none, -1 equals
        // -1, so it hides.
        binding.couponContentBottomShadow.toggle(recyclerLayoutManager.findLastCompletelyVisibleItemPosition() != recyclerAdapter.itemCount - 1)
    }

    private val cancelSwipeCallback by lazy { SwipeCancelCallback() }
    private val swipeToDeleteCallback by lazy { SwipeToDeleteCallback(pContentView.context, cancelSwipeCallback) }
    internal val swipeToDeleteTouchHelper by lazy { ItemTouchHelper(swipeToDeleteCallback) }

    private inner class SwipeCancelCallback: NewCouponSwipeToDeleteCallback.CancelSwipeCallback {
        override fun onCanceled(holder: RecyclerView.ViewHolder) {
            recyclerAdapter.refreshHolder(holder)
        }

        override fun onDestroy() {
            // Detaching stops all swipe handling on the list until the delayed reattach below.
            swipeToDeleteTouchHelper.attachToRecyclerView(null)

            // swiping is re-enabled after a short pause
            contentView.postDelayed({
                swipeToDeleteTouchHelper.attachToRecyclerView(binding.oddsRecyclerView)
            }, 1000)
        }
    }

    private inner class SwipeToDeleteCallback(context: Context, cancelCallback: SwipeCancelCallback)
        :NewCouponSwipeToDeleteCallback(context, cancelCallback) {


        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            changeSwiping(null)

            if (viewHolder is NewCouponOddsItemHolder)
                viewHolder.removeCoupon()
            if (viewHolder is NewCouponOddsItemComposeHolder)
                viewHolder.removeCoupon()
        }

        /**
         * Only these two holder types can be swiped. Every other row returns false.
         */
        override fun getAllowSwipe(holder: RecyclerView.ViewHolder): Boolean = holder is NewCouponOddsItemHolder || holder is NewCouponOddsItemComposeHolder
    }


    fun setNestedScrolling(newValue: Boolean) {
        binding.oddsRecyclerView.isNestedScrollingEnabled = newValue
    }

    fun clearAllItems(onClearEnd: () -> Unit) {
        val fvip = recyclerLayoutManager.findFirstVisibleItemPosition()
        val lvip = recyclerLayoutManager.findLastVisibleItemPosition()

        // Positions with no bound holder give null, which the filter drops. An empty list gives
        // the range -1..-1, which ends up as no holders.
        val holders = (fvip..lvip).map { binding.oddsRecyclerView.findViewHolderForAdapterPosition(it) }
                .filterIsInstance<NewCouponOddsItemComposeHolder>()
        runItemClear(0, holders, onClearEnd)
    }

    // Animates the holders out one after another; onEnd runs once the last one has finished
    private fun runItemClear(index: Int, holders: List<NewCouponOddsItemComposeHolder>, onEnd: () -> Unit = {}) {
        // An index past the end, including index 0 of an empty list, gives null, so onEnd runs at
        // once.
        val holder = try { holders[index] } catch (e: IndexOutOfBoundsException) { null }
        if (holder != null) {
                // With 3 holders, the animations start at 0, 66 and 132 ms, and only the last
                // one's end calls onEnd.
                holder.removeCouponAnim { if (index == holders.size - 1) onEnd() }
                if (index < holders.size - 1) {
                    binding.oddsRecyclerView.postDelayed({
                        runItemClear(index + 1, holders, onEnd)
                    }, 66)
                }
        } else {
            onEnd()
        }

    }

    fun setAlpha(alpha: Float) {
        recyclerAdapter.alpha = alpha
    }

    /**
     * Catches an IndexOutOfBoundsException thrown during layout and logs it instead of letting it
     * propagate.
     */
    class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                Timber.e("meet a IOOBE in RecyclerView")
            }
        }
    }
}
