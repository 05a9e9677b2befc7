/*
 * Shows the odds of a bet-games dialog in a RecyclerView whose adapter reads from the dialog
 * holder. It toggles top and bottom shadows as the list scrolls, and lets odd rows be swiped away
 * to remove their coupon. onCreateView must run first, because it attaches the layout manager,
 * adapter, scroll listener and swipe helper that later calls rely on. onRefreshView then shows or
 * hides the list and passes the in-progress swipe holder to the adapter. clearAllItems plays a
 * staggered removal animation over the visible rows before calling back.
 */
package cz.teldedex.sts.betgames.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cz.teldedex.lib.base.UIHolder
import cz.teldedex.sts.R
import cz.teldedex.sts.coupon.adapter.NewCouponSwipeToDeleteCallback
import cz.teldedex.sts.databinding.CouponOddsBinding
import cz.teldedex.sts.util.toggle
import timber.log.Timber

class BetGamesDialogOddHolder(val pContentView: View, val dialogHolder: BetGamesDialogHolder) : UIHolder() {
    val recyclerAdapter: BetGamesOddsAdapter by lazy {
        // The callback goes through checkBottomShadowDelayed, so the shadow is rechecked 10 ms
        // later rather than while the adapter is still updating.
        BetGamesOddsAdapter(dialogHolder, { checkBottomShadowDelayed() })
    }

    private val recyclerLayoutManager: WrapContentLinearLayoutManager by lazy { WrapContentLinearLayoutManager(pContentView.context) }
    internal val binding = CouponOddsBinding.bind(pContentView.findViewById(R.id.coupon_odds))

    init {
        contentView = binding.root
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible, so
            // the top shadow shows only once row 0 is no longer the first fully visible row.
            binding.couponContentTopShadow.toggle(recyclerLayoutManager.findFirstCompletelyVisibleItemPosition() > 0)
            checkBottomShadow()
        }
    }

    private val cancelSwipeCallback by lazy {
        object : NewCouponSwipeToDeleteCallback.CancelSwipeCallback {
            override fun onCanceled(holder: RecyclerView.ViewHolder) {
                // A cancelled swipe is undone by letting the adapter refresh that row.
                recyclerAdapter.refreshHolder(holder)
            }

            // Detach swiping and re-attach it to the list after a second
            override fun onDestroy() {
                swipeToDeleteTouchHelper.attachToRecyclerView(null)
                contentView.postDelayed({ swipeToDeleteTouchHelper.attachToRecyclerView(binding.oddsRecyclerView) }, 1000)
            }
        }
    }

    private val swipeToDeleteCallback: NewCouponSwipeToDeleteCallback by lazy {
        object : NewCouponSwipeToDeleteCallback(pContentView.context, cancelSwipeCallback) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                changeSwiping(null)
                (viewHolder as? BetGamesOddsItemComposeHolder)?.removeCoupon()
            }

            /**
             * Only BetGamesOddsItemComposeHolder rows react to swipes, and they are the only ones
             * onSwiped acts on.
             */
            override fun getAllowSwipe(holder: RecyclerView.ViewHolder): Boolean = holder is BetGamesOddsItemComposeHolder
        }
    }

    internal val swipeToDeleteTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(swipeToDeleteCallback)
    }

    override fun onCreateView() {
        with(binding.oddsRecyclerView) {
            layoutManager = recyclerLayoutManager
            adapter = recyclerAdapter
            addOnScrollListener(onScrollListener)
            swipeToDeleteTouchHelper.attachToRecyclerView(this)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        checkBottomShadow()
    }

    override fun onRefreshView() {
        val couponOddCount = dialogHolder.coupon.odds.size
        with(binding.oddsRecyclerView) {
            // An empty coupon still keeps the list visible in fast-bet mode.
            toggle(couponOddCount > 0 || dialogHolder.isFastBet())
            recyclerAdapter.refreshDataInUI(this,swipeToDeleteCallback.swipingHolder)
        }
    }

    internal fun checkBottomShadowDelayed() {
        binding.couponContentBottomShadow.postDelayed({
            checkBottomShadow()
        }, 10)
    }

    private fun checkBottomShadow() {
        // The shadow hides only when the last item is fully visible. With 5 items, a last fully
        // visible position of 4 hides it and 3 shows it. With no items, both values are -1, so it
        // hides.
        binding.couponContentBottomShadow.toggle(recyclerLayoutManager.findLastCompletelyVisibleItemPosition() != recyclerAdapter.itemCount - 1)
    }

    fun setNestedScrolling(newValue: Boolean) {
        binding.oddsRecyclerView.isNestedScrollingEnabled = newValue
    }

    fun clearAllItems(onClearEnd: () -> Unit) {
        // Only rows in the visible range are animated; filterIsInstance drops null results and
        // other holder types.
        val first = recyclerLayoutManager.findFirstVisibleItemPosition()
        val last = recyclerLayoutManager.findLastVisibleItemPosition()

        (first..last)
            .map { position ->
                binding.oddsRecyclerView.findViewHolderForAdapterPosition(position)
            }.filterIsInstance<BetGamesOddsItemComposeHolder>()
            .let {
                // runItemClear reads index 0, so the empty case must call onClearEnd directly.
                if (it.isEmpty()) onClearEnd() else runItemClear(0, it, onClearEnd)
            }
    }

    private fun runItemClear(index: Int, holders: List<BetGamesOddsItemComposeHolder>, onEnd: () -> Unit = {}) {
        // onEnd fires only from the last holder's animation callback. It assumes later-started
        // animations finish last.
        holders[index].removeCouponAnim {
            if (index == holders.size - 1) {
                onEnd()
            }
        }
        if (index < holders.size - 1) {
            // Each next row starts 66 ms after the previous one, so 3 rows begin at 0, 66 and 132
            // ms and their animations overlap in a cascade.
            binding.oddsRecyclerView.postDelayed({ runItemClear(index + 1, holders, onEnd) }, 66)
        }
    }

    // Swallows the IndexOutOfBoundsException RecyclerView may throw during layout
    class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (e: IndexOutOfBoundsException) {
                Timber.e("meet a IOOBE in RecyclerView")
            }
        }
    }

    fun setAlpha(alpha: Float) {
        recyclerAdapter.alpha = alpha
    }

    companion object {
        const val BOTTOM_SHADOW_CHECK_DELAY = 10L
        const val CASCADE_DELETE_ITEM_FRACTION = 3
    }
}
