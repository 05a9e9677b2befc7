/*
 * Shows a list of coupon messages in a RecyclerView, where messages are matched by id and the
 * newest one is kept first. Adapter positions are the message index shifted by the size of mData,
 * and msgAppend, msgRemove and msgClear each change mMsgList and then send the matching change
 * notifications.
 */
package cz.teldedex.sts.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.teldedex.lib.base.EntityItem
import cz.teldedex.sts.R
import cz.teldedex.sts.coupon.NewCouponMessagesHolder
import cz.teldedex.sts.coupon.NewCouponMsgHolder

open class MessagesAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_MESSAGE = 1001
    }

    protected val mData: ArrayList<EntityItem> = arrayListOf()
    private val mMsgList: ArrayList<NewCouponMsgHolder.MsgItem> = arrayListOf()

    open fun refreshDataInUI(
        recyclerView: RecyclerView,
        swipingHolder: RecyclerView.ViewHolder? = null
    ) {

    }

    open fun msgAppend(item: NewCouponMsgHolder.MsgItem): Boolean {
        // Messages are matched by id, so appending an existing id replaces it in place rather than
        // adding a duplicate.
        val index = mMsgList.indexOfFirst { it.id == item.id }

        if(index == -1) {
            mMsgList.add(0, item)
            // New messages go to the front; the previous head moves to the next position and is
            // rebound, because its index is passed to bindMsg. Example: with mData empty and [A,
            // B], appending C gives [C, A, B], inserts position 0 and changes position 1 (A).
            notifyItemInserted(mData.size)
            if(mMsgList.size > 1) notifyItemChanged(mData.size + 1)
        } else {
            mMsgList[index] = item
            notifyItemChanged(index + mData.size)
        }
        // Returns true only when a new message was added.
        return index == -1
    }

    fun msgRemove(item: NewCouponMsgHolder.MsgItem): Boolean {
        val index = mMsgList.indexOfFirst { it.id == item.id }

        if(index != -1) {
            mMsgList.removeAt(index)
            notifyItemRemoved(mData.size + index)
            // When messages remain, the new head is rebound, since its index is now 0.
            if(mMsgList.size > 0) notifyItemChanged(mData.size)
        }
        return index != -1
    }

    fun msgClear(): Boolean {
        val nonEmpty = !mMsgList.isEmpty()
        if(nonEmpty) {
            mMsgList.clear()
            // The whole list is refreshed at once instead of per-item removals.
            notifyDataSetChanged()
        }
        return nonEmpty
    }

    open var alpha: Float = 1.0f

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return LayoutInflater
            .from(parent.context)
            .inflate(R.layout.coupon_message_item, parent, false).let {
                NewCouponMessagesHolder(it)
            }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.let { holder ->
            when(holder) {
                is NewCouponMessagesHolder -> {
                    // The position is shifted back by the mData size to index into mMsgList.
                    holder.bindMsg(mMsgList[position - mData.size], position - mData.size, alpha)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mMsgList.size
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_MESSAGE
    }
}
