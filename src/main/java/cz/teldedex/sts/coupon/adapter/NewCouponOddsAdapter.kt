/*
 * Feeds a RecyclerView with a coupon's rows: odds sorted so that those without collisions come
 * first, or, for combi coupons, each group's info row and items followed by deposit rows and a
 * closing info row. refreshDataInUI rebuilds mData from dialogHolder.coupon and then chooses
 * between a full refresh, per-row notifications or none. Rows from the MessagesAdapter base are
 * counted after mData, and positions past mData fall back to the base view types and holders.
 * Toggling an odd in a Compose row updates its state, refreshes the dialog and logs a tracking
 * event with the total win before and after.
 */
package cz.teldedex.sts.coupon.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.selrevan.util.round2
import com.selrevan.util.round2HalfUp
import cz.teldedex.lib.base.EntityItem
import cz.teldedex.lib.model.CombiItem
import cz.teldedex.lib.model.CombiList
import cz.teldedex.lib.model.OddItem
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.base.MessagesAdapter
import cz.teldedex.sts.coupon.NewCouponDialogHolder
import cz.teldedex.sts.coupon.NewCouponMsgHolder
import cz.teldedex.sts.coupon.NewCouponOddItemHolder
import cz.teldedex.sts.coupon.NewCouponOddsDepositHeaderHolder
import cz.teldedex.sts.coupon.NewCouponOddsDepositItemHolder
import cz.teldedex.sts.coupon.NewCouponOddsGroupHolder
import cz.teldedex.sts.coupon.NewCouponOddsInfoHolder
import cz.teldedex.sts.coupon.NewCouponOddsItemComposeHolder
import cz.teldedex.sts.coupon.NewCouponOddsItemHolder
import cz.teldedex.sts.coupon.ext.hasCollisions
import cz.teldedex.sts.tool.StsTool
import cz.teldedex.sts.tool.tracking.OldTrackTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Adapter for coupon list
 *
 * @property dialogHolder holder of the coupon dialog
 * @property scrollToItem function for scrolling there
 * @property onNotificationAdded function after new notification is added
 */
class NewCouponOddsAdapter(
    val dialogHolder: NewCouponDialogHolder,
    val scrollToItem: (Int) -> Unit,
    val onNotificationAdded: () -> Unit,
) : MessagesAdapter() {

    /**
     * Live flag seen at the last refresh; refreshDataInUI compares it with the coupon to detect a
     * switch.
     */
    private var isLive = dialogHolder.coupon.isLive

    /** Enum of view types for coupon odds list */
    enum class NewCouponOddsViewType(val viewType: Int) {
        Item(0),
        Group(1),
        DepositHeader(2),
        DepositItem(3),
        Info(4),
        ;

        companion object {
            /**
             * Returns null for an unknown code, which onCreateViewHolder turns into a base holder.
             */
            fun getFromViewType(viewType: Int): NewCouponOddsViewType? {
                return entries.firstOrNull { it.viewType == viewType }
            }
        }
    }

    /** Refresh data in UI holder
     * @param recyclerView - RecyclerView of this holder
     * @param swipingHolder - holder in swiping
     */
    override fun refreshDataInUI(recyclerView: RecyclerView, swipingHolder: RecyclerView.ViewHolder?) {
        // Captured before setData so that a change in row count can be detected afterwards.
        val origDataSize = mData.size

        setData()

        // A live switch takes precedence, with a full refresh and cleared messages. A size change
        // triggers a full refresh only while no row is being swiped. Otherwise rows are notified
        // one by one, but only when the dialog behavior is expanded; if it is collapsed, nothing
        // is notified.
        if (isLive != dialogHolder.coupon.isLive) {
            // Live has changed
            isLive = dialogHolder.coupon.isLive
            notifyDataSetChanged()
            dialogHolder.msgHolder.clearAllMsg()
        } else if (swipingHolder == null && origDataSize != mData.size) {
            notifyDataSetChanged()
        } else if (dialogHolder.behavior.isExpanded()) {
            notifyEditChanges(swipingHolder, recyclerView)
        }
    }

    /**
     * The callback runs after the base append, whatever Boolean that append returns.
     */
    override fun msgAppend(item: NewCouponMsgHolder.MsgItem): Boolean {
        return super.msgAppend(item).also {
            onNotificationAdded()
        }
    }

    private fun setData() {
        if (dialogHolder.coupon.isCombi) {
            setDataCombi()
        } else {
            // compareValues on Booleans puts false before true, so odds without collisions come
            // first, and the stable sort keeps their original order within each half. If odds is
            // null, mData is left untouched.
            dialogHolder.coupon.odds?.copy()
                ?.sortedWith { o1, o2 ->
                    compareValues(
                        o1.hasCollisions(dialogHolder.coupon, true),
                        o2.hasCollisions(dialogHolder.coupon, true)
                    )
                }
                ?.let {
                    mData.clear()
                    mData.addAll(it)
                }
        }
    }

    /**
     * Resulting order for two groups holding 2 and 1 odds: info A, a1, a2, info B, b1,
     * DepositHeader, deposit rows, InfoItem. refreshErrors relies on InfoItem being the last data
     * row.
     */
    private fun setDataCombi() {
        val combiList = dialogHolder.coupon.combiGroup
        mData.clear()
        combiList?.forEach { group ->
            mData.add(group.combiInfoItem)
            group.forEach { mData.add(it) }
        }
        setDataCombiDeposits()
        mData.add(InfoItem)
        refreshCombiErrorsAsync()
    }

    /** Add deposit items */
    private fun setDataCombiDeposits() {
        mData.add(DepositHeader)
        // sum is the group count given to every deposit row, while sumIndex numbers the non-sure
        // groups from 1. For example, groups Sure, A and B yield DepositItem(A, 1, sum) and
        // DepositItem(B, 2, sum).
        val sum = dialogHolder.coupon.combiGroup.groupCount
        var sumIndex = 1

        dialogHolder.coupon.combiGroup
            .filter { it.name != CombiList.GROUP_SURE }
            .forEach {
                mData.add(DepositItem(it, sumIndex, sum))
                sumIndex++
            }
    }

    /** Refresh combi errors with coroutines in background */
    private fun refreshCombiErrorsAsync() {
        // combiRefresh runs on the Default dispatcher, and the notification comes back on Main;
        // each call launches in a new scope.
        CoroutineScope(Dispatchers.Main)
            .launch {
                withContext(Dispatchers.Default) {
                    dialogHolder.coupon.combiRefresh()
                }
                refreshErrors()
            }
    }

    /** Refresh CombiInfo holder as last item */
    private fun refreshErrors() {
        // mData.size - 1 is the InfoItem row, because the base rows are counted after mData.
        notifyItemChanged(mData.size - 1)
    }

    /**
     * For each data position, the holder currently laid out there decides whether that row is
     * notified.
     */
    private fun notifyEditChanges(
        swipingHolder: RecyclerView.ViewHolder?,
        dataRecyclerView: RecyclerView
    ) {
        mData.forEachIndexed { index, entityItem ->
            val holder = dataRecyclerView.findViewHolderForLayoutPosition(index)

            // Holders of other types are always refreshed
            val isOddHolder = holder is NewCouponOddItemHolder || holder is NewCouponOddsItemComposeHolder

            // An odd row is refreshed when no swipe is in progress, or when the swiped holder
            // shows a different odd; it is skipped when the swiped holder is of another type.
            // Non-odd rows, including positions with no laid-out holder, are always refreshed.
            val isDifferent = if (isOddHolder) {
                when (swipingHolder) {
                    null -> true
                    is NewCouponOddsItemHolder -> swipingHolder.mOdds?.id != entityItem.id
                    is NewCouponOddsItemComposeHolder -> swipingHolder.mOdds?.id != entityItem.id
                    else -> false
                }
            } else {
                true
            }

            // True for a non-null holder that is either of another type or one of the two odds
            // holders with isDeleting set.
            val isHolderDeleting = holder != null &&
                (holder !is NewCouponOddsItemHolder || holder.isDeleting) &&
                (holder !is NewCouponOddsItemComposeHolder || holder.isDeleting)

            // This skips the row being swiped and any odd row that is being deleted.
            if (!isDifferent || (isOddHolder && isHolderDeleting)) {
                // There is no need for update
            } else {
                notifyItemChanged(index)
            }
        }
    }

    /** Refresh one holder in adapter
     * @param holder
     */
    fun refreshHolder(holder: RecyclerView.ViewHolder) {
        // Only the two odds holder types carry an odd; any other holder returns without notifying.
        val entityItem =
            (holder as? NewCouponOddsItemHolder)?.mOdds
                ?: (holder as? NewCouponOddsItemComposeHolder)?.mOdds
                ?: return

        // Every position with a matching id is notified, so duplicate ids refresh several rows.
        mData.forEachIndexed { index, oddItem ->
            if (entityItem.id == oddItem.id) { // Only this item from holder params is good
                notifyItemChanged(index)
            }
        }

    }

    /**
     * Item rows are always built as Compose holders, and an unknown type yields null here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewTypeEnum = NewCouponOddsViewType.getFromViewType(viewType)
        val newHolder = when (viewTypeEnum) {
            NewCouponOddsViewType.Item -> {
                NewCouponOddsItemComposeHolder(
                    ComposeView(parent.context),
                    dialogHolder
                )
            }

            NewCouponOddsViewType.Group -> {
                NewCouponOddsGroupHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.coupon_combi_group, parent, false)
                )
            }

            NewCouponOddsViewType.DepositHeader -> {
                NewCouponOddsDepositHeaderHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.coupon_combi_deposit_header, parent, false)
                )
            }

            NewCouponOddsViewType.DepositItem -> {
                NewCouponOddsDepositItemHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.coupon_combi_deposit, parent, false),
                    dialogHolder
                )
            }

            NewCouponOddsViewType.Info -> {
                NewCouponOddsInfoHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.coupon_combi_info_err_layout, parent, false)
                )
            }

            else -> null
        }

        // A null holder means a base message row, so creation is left to MessagesAdapter.
        return newHolder ?: super.onCreateViewHolder(parent, viewType)
    }

    /**
     * Data rows map by class, and any unrecognised entity falls back to Item. Positions past mData
     * belong to the base adapter.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < mData.size) {
            return when (mData.getOrNull(position)) {
                is OddItem -> NewCouponOddsViewType.Item
                is CombiItem.CombiInfoItem -> NewCouponOddsViewType.Group
                is DepositHeader -> NewCouponOddsViewType.DepositHeader
                is DepositItem -> NewCouponOddsViewType.DepositItem
                is InfoItem -> NewCouponOddsViewType.Info
                else -> NewCouponOddsViewType.Item
            }.viewType
        }
        return super.getItemViewType(position)
    }

    /**
     * The selection lambdas read mData[position] when invoked, so they act on whatever item sits
     * at that position at that time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NewCouponOddsItemComposeHolder -> {
                holder.bind(
                    oddItem = mData[position] as OddItem,
                    alpha = alpha,
                    onSelection = { selected ->
                        handleItemSelection(mData[position] as OddItem, selected)
                    },
                    onGroupSelected = {
                        dialogHolder.coupon.combiGroup.change(mData[position] as OddItem, it)
                        dialogHolder.refreshView()
                    }
                )

            }
            is NewCouponOddsItemHolder -> {
                holder.bind(
                    oddItem = mData[position] as OddItem,
                    alpha = alpha,
                )
            }

            is NewCouponOddsGroupHolder -> {
                holder.bind(mData[position] as CombiItem.CombiInfoItem, position, alpha)
            }

            is NewCouponOddsDepositItemHolder -> {
                // Clicking a deposit row scrolls the list to that row's own position.
                holder.bind(mData[position] as DepositItem, alpha) { scrollToItem(position) }
            }

            is NewCouponOddsInfoHolder -> {
                // Errors are copied into a new list before being handed to the holder.
                holder.bind(
                    errs = ArrayList(dialogHolder.coupon.errs),
                    alpha = alpha
                )
            }

            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * The total win is read before and after isEnable and isChecked change, so the event carries
     * both values. refreshView runs only after the second read.
     */
    private fun handleItemSelection(
        oddsItem: OddItem,
        newSelection: Boolean
    ) {
        // Enable/disable selection
        oddsItem.selectState =
            if (newSelection) OddItem.SelectType.RESELECTED else OddItem.SelectType.UNSELECTED

        val totalWin = getValidTotalWinOrNull()

        oddsItem.isEnable = newSelection
        oddsItem.isChecked = newSelection

        val nowTotalWin = getValidTotalWinOrNull()

        dialogHolder.refreshView()

        // Analytics event
        logTicketSelectEvent(oddsItem, totalWin, nowTotalWin)
    }

    /** Total win rounded, or the text "null" when betting is not possible */
    private fun getValidTotalWinOrNull(): Any {
        // Yields the total win rounded half-up when the betting button is enabled, and otherwise
        // the literal string "null", so tracking receives either a number or that text.
        return if (dialogHolder.footerHolder.bettingButton.isEnabled) {
            round2HalfUp(dialogHolder.coupon.totalWinValue.get())
        } else "null"
    }

    private fun logTicketSelectEvent(
        oddsItem: OddItem,
        totalWin: Any,
        nowTotalWin: Any,
    ) {
        // User params go in first, so any equal keys set below overwrite them.
        val map = hashMapOf<String, Any?>()
        map.putAll(App.getTracking().userParams)
        map["section_name"] = "Coupon"
        map["event_click"] = "ticket"
        map["event_details"] = oddsItem.getMatchTipContestants(StsTool.isVirtual(oddsItem.oppty?.match?.sport))
        map["id_opportunity"] = oddsItem.id
        map["event_details_odds"] = round2(oddsItem.value)
        map["event_details_coupon_value_now"] = totalWin
        map["event_details_coupon_value_after"] = nowTotalWin
        // isEnable was just set to the new selection, so true logs "reselected" and false logs
        // "unselect".
        map["event_click_type"] = if (oddsItem.isEnable) "reselected" else "unselect"
        map["bets_product"] = OldTrackTool.getProduct(oddsItem.oppty.match)
        map["coupon_stake"] = round2(dialogHolder.coupon.betValue.get())
        App.getTracking().logEvent("ticket_selector_click", map)
    }

    /**
     * Data rows first, then rows counted by the base adapter.
     */
    override fun getItemCount(): Int {
        return mData.size + super.getItemCount()
    }

    /**
     * A deposit row for one non-sure group, with its 1-based index among those groups and the
     * total group count.
     */
    class DepositItem(
        val combiItem: CombiItem,
        val combiPosition: Int,
        val sum: Int
    ) : EntityItem(DEPOSIT_ITEM_ID)

    /**
     * The header and every DepositItem share DEPOSIT_ITEM_ID, so id matching such as refreshHolder
     * cannot tell them apart.
     */
    object DepositHeader : EntityItem(DEPOSIT_ITEM_ID)
    object InfoItem : EntityItem(INFO_ITEM_ID)

    companion object {
        /**
         * Fixed ids for the synthetic rows; DEPOSIT_ITEM_ID is shared by the header and every
         * deposit row.
         */
        const val DEPOSIT_ITEM_ID: Long = -100
        const val INFO_ITEM_ID: Long = -101
    }
}
