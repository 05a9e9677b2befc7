/*
 * Shows the odds of the dialog holder's coupon, with the rows of the MessagesAdapter base class
 * placed after them. refreshDataInUI copies the coupon odds into mData and then chooses how to
 * notify the RecyclerView: a full reset when the coupon's live flag flips, row updates otherwise.
 * Positions below mData.size are odds rows, and view type, holder creation and binding for higher
 * positions go to the base class. Each appended message also fires onNotificationAdded.
 */
package cz.teldedex.sts.betgames.dialog

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import cz.teldedex.lib.model.OddItem
import cz.teldedex.sts.base.MessagesAdapter
import cz.teldedex.sts.coupon.NewCouponMsgHolder

class BetGamesOddsAdapter(
    val dialogHolder: BetGamesDialogHolder,
    val onNotificationAdded: () -> Unit
) : MessagesAdapter() {

    /**
     * Last seen live flag, compared on each refresh to detect a switch.
     */
    private var isLive = dialogHolder.coupon.isLive

    enum class BetGamesOddsViewType(val viewType: Int) {
        Item(0);

        companion object {
            /**
             * Returns null for an unknown view type, which sends onCreateViewHolder to the base
             * class.
             */
            fun getFromViewType(viewType: Int): BetGamesOddsViewType? =
                values().firstOrNull { it.viewType == viewType }
        }
    }

    override fun refreshDataInUI(recyclerView: RecyclerView, swipingHolder: RecyclerView.ViewHolder?) {
        val oldItemCount = mData.size
        setData()
        // A live flip redraws everything and clears all messages.
        if (isLive != dialogHolder.coupon.isLive) {
            isLive = dialogHolder.coupon.isLive
            notifyDataSetChanged()
            dialogHolder.msgHolder.clearAllMsg()
        } else if (swipingHolder != null || oldItemCount == mData.size) {
            notifyEditChanges(swipingHolder, recyclerView)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun msgAppend(item: NewCouponMsgHolder.MsgItem): Boolean {
        val result = super.msgAppend(item)
        onNotificationAdded()
        return result
    }

    private fun setData() {
        // With no odds on the coupon, mData keeps its previous contents.
        val odds = dialogHolder.coupon.odds?.copy() ?: return
        mData.clear()
        mData.addAll(odds)
    }

    private fun notifyEditChanges(swipingHolder: RecyclerView.ViewHolder?, recyclerView: RecyclerView) {
        mData.forEachIndexed { index, entityItem ->
            val holder = recyclerView.findViewHolderForLayoutPosition(index)
            val needUpdate = holder !is BetGamesOddsItemComposeHolder
            val isNotSwiping = when(swipingHolder) {
                null -> true
                is BetGamesOddsItemComposeHolder -> swipingHolder.mOdds?.id != entityItem.id
                else -> false
            }
            val canUpdate = holder == null || (holder is BetGamesOddsItemComposeHolder && !holder.isDeleting)
            // A row is rebound when its holder is of another type, or when it is not the swiped
            // odd and its holder is absent or not deleting.
            if (needUpdate || (isNotSwiping && canUpdate)) {
                notifyItemChanged(index)
            }
        }
    }

    fun refreshHolder(holder: RecyclerView.ViewHolder) {
        // Takes the odd id from either holder type and rebinds every row with that id; a holder
        // without an id changes nothing.
        val oddId = when (holder) {
            is BetGamesOddsItemComposeHolder -> holder.mOdds?.id
            is BetGamesOddsItemHolder -> holder.mItem?.id
            else -> null
        } ?: return
        mData.forEachIndexed { index, data ->
            if (oddId == data.id) {
                notifyItemChanged(index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(BetGamesOddsViewType.getFromViewType(viewType)) {
            BetGamesOddsViewType.Item -> {
                BetGamesOddsItemComposeHolder(
                    composeView = ComposeView(parent.context),
                    dialogHolder = dialogHolder,
                )
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position < mData.size) return BetGamesOddsViewType.Item.viewType
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is BetGamesOddsItemComposeHolder -> {
                holder.bind(mData[position] as OddItem, alpha)
            }
            is BetGamesOddsItemHolder -> {
                holder.bind(mData[position] as OddItem, alpha)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int {
        // Odds rows come first and the base class's rows are added after them.
        return mData.size + super.getItemCount()
    }
}
