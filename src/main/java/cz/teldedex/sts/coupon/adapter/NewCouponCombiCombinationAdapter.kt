/*
 * Shows a list of ticket combinations, one row per entry with its name, odds and win amount.
 * setData replaces the whole backing list and reports the change as a removal of the old range
 * followed by an insertion of the new one. onCreateViewHolder inflates the single row layout, and
 * onBindViewHolder hands the entry at that position to the holder's bind.
 */
package cz.teldedex.sts.coupon.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.teldedex.lib.model.TicketInfo
import cz.teldedex.sts.Convert
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.CouponCombiItemTabBinding

class NewCouponCombiCombinationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mData = arrayListOf<TicketInfo.CombinationItem>()

    fun setData(data: ArrayList<TicketInfo.CombinationItem>) {
        // The old size is read before clearing, because after clear() it is 0 and the removal
        // notice would cover nothing; e.g. 3 old and 5 new entries report positions 0–2 removed,
        // then 0–4 inserted.
        val currentDataSize = mData.size
        mData.clear()
        mData.addAll(data)
        notifyItemRangeRemoved(0, currentDataSize)
        notifyItemRangeInserted(0, mData.size)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.coupon_combi_item_tab,
            parent, false
        )
        return NewCouponCombiCombinationItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NewCouponCombiCombinationItemHolder) {
            // Only the holder type this adapter creates is filled; any other holder is left as it
            // is.
            holder.bind(mData[position])
        }
    }

    override fun getItemCount() = mData.size

    class NewCouponCombiCombinationItemHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private val binding = CouponCombiItemTabBinding.bind(view)

        fun bind(item: TicketInfo.CombinationItem) {
            with(binding) {
                textCombination.text = item.combiName
                textOdds.text = item.odds
                // The decimal point is turned into a comma before formatting, so a price of
                // "12.50" is passed on as "12,50".
                textWin.text = Convert.prettyMoneyValue(item.price.replace(".", ","), true)
            }
        }
    }
}
