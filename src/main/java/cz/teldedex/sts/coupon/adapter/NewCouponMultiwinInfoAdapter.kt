/*
 * Fills the multiwin info table (a header, data rows, a summary and separators) from a list of
 * CouponMultiwinInfoItem entries, and passes any positions and view types beyond that list to
 * MessagesAdapter. getItemViewType gives separators type 1 and every other entry type 0.
 * onCreateViewHolder maps those numbers back through getFromViewType to choose a layout. Only row
 * holders are bound here; bind picks the text size, font and visible columns from the entry's
 * subtype, then resets the width of the win column on every call.
 */
package cz.teldedex.sts.coupon.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import cz.teldedex.lib.base.EntityItem
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.base.MessagesAdapter
import cz.teldedex.sts.coupon.dialog.NewCouponMultiwinInfoDialog
import cz.teldedex.sts.databinding.CouponMultiwinInfoItemBinding
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.show

class NewCouponMultiwinInfoAdapter : MessagesAdapter() {

    fun setData(
        data: ArrayList<CouponMultiwinInfoItem>
    ) {
        mData.clear()
        mData.addAll(data)
        // The whole list is swapped, so every row is rebound rather than tracking which ranges
        // changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Any number that matches neither constant, for which getFromViewType returns null,
        // reaches the else branch and is handled by super.
        return when (CouponMultiwinInfoViewType.getFromViewType(viewType)) {
            CouponMultiwinInfoViewType.Item -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.coupon_multiwin_info_item, parent, false
                )
                NewCouponMultiwinInfoItemHolder(view)
            }
            CouponMultiwinInfoViewType.Separator -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.coupon_multiwin_separator, parent, false
                )
                NewCouponWinInfoSeparatorHolder(view)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions at or past mData.size are the extra rows that getItemCount adds from super, so
        // their type comes from super as well.
        if (position < mData.size) {
            return if (mData[position] is CouponMultiwinInfoItem.SeparatorItem)
                CouponMultiwinInfoViewType.Separator.viewType
            else CouponMultiwinInfoViewType.Item.viewType
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NewCouponMultiwinInfoItemHolder) {
            // A row holder is only created for type 0, which getItemViewType gives only to
            // non-separator entries inside mData, so the entry at this position is one of those.
            // Separator holders fall through to super.
            holder.bind(mData[position] as CouponMultiwinInfoItem)
        } else super.onBindViewHolder(holder, position)
    }

    /**
     * The count is this list plus super's rows; e.g. 5 entries and a super count of 1 give 6, and
     * position 5 is routed to super.
     */
    override fun getItemCount() = mData.size + super.getItemCount()

    enum class CouponMultiwinInfoViewType(val viewType: Int) {
        Item(0),
        Separator(1);

        companion object {
            fun getFromViewType(
                viewType: Int
            ): CouponMultiwinInfoViewType? {
                // The two constants are scanned in declaration order, and the first one whose
                // number matches is returned.
                values().forEach {
                    if (it.viewType == viewType) return it
                }
                return null
            }
        }
    }

    /**
     * The private constructor lets only the classes declared inside this one extend it.
     */
    abstract class CouponMultiwinInfoItem private constructor() : EntityItem() {
        data class DataItem(
            val count: Int = 0, val betValue: String = "", val winValue: String = ""
        ) : CouponMultiwinInfoItem()

        object HeaderItem : CouponMultiwinInfoItem()
        class SummaryItem(val totalWinValue: String = "") : CouponMultiwinInfoItem()
        object SeparatorItem : CouponMultiwinInfoItem()
    }

    class NewCouponMultiwinInfoItemHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private val binding = CouponMultiwinInfoItemBinding.bind(view)

        fun bind(item: CouponMultiwinInfoItem) {
            // The listener is set again on every bind and sends the same fixed tracking key
            // whatever the entry is.
            binding.root.setOnClickListener {
                NewCouponMultiwinInfoDialog.trackingOnClickItem(
                    "multi_infodetails_text", false
                )
            }
            // The summary row gets the 14 size and the bold font. The header gets the 12 size and
            // semibold. Data rows get the 12 size and medium, except for their win column.
            val isSummary = item is CouponMultiwinInfoItem.SummaryItem
            val textSize = view.context.resources.getDimensionPixelSize(
                if (isSummary) R.dimen._new_text_14 else R.dimen._new_text_12
            ).toFloat()
            val fontFamily = ResourcesCompat.getFont(
                view.context, if (isSummary) R.font.inter_bold
                else if (item is CouponMultiwinInfoItem.HeaderItem) R.font.inter_semibold
                else R.font.inter_medium
            )
            if (item is CouponMultiwinInfoItem.DataItem) {
                binding.countTextview.setTextOrHide(
                    item.count.toString(), fontFamily, textSize
                )
                binding.betTextview.setTextOrHide(
                    item.betValue, fontFamily, textSize
                )
                // The win column of a data row is always bold, unlike its other two columns.
                binding.winTextview.setTextOrHide(
                    item.winValue, ResourcesCompat.getFont(
                        view.context, R.font.inter_bold
                    ), textSize
                )
            } else if (item is CouponMultiwinInfoItem.HeaderItem) {
                binding.countTextview.setTextOrHide(
                    App.getStringRes(R.string.coupon_multiwininfo_column_header1),
                    fontFamily, textSize
                )
                binding.betTextview.setTextOrHide(
                    App.getStringRes(R.string.coupon_multiwininfo_column_header2),
                    fontFamily, textSize
                )
                binding.winTextview.setTextOrHide(
                    App.getStringRes(R.string.coupon_multiwininfo_column_header3),
                    fontFamily, textSize
                )
            } else if (isSummary) {
                // The summary shows only its total; passing null takes the hide() branch, which
                // leaves text, size and font untouched.
                binding.countTextview.setTextOrHide(null)
                binding.betTextview.setTextOrHide(null)
                binding.winTextview.setTextOrHide(
                    item.totalWinValue, fontFamily, textSize
                )
            }
            // The win column is widened for the summary row
            ConstraintSet().apply {
                // The current constraints of wrapper are copied, the win column's percent width is
                // changed, and the result is written back. Doing this on every bind resets a
                // reused summary holder to the normal width.
                clone(binding.wrapper)
                constrainPercentWidth(R.id.win_textview, if (isSummary) {
                    SUMMARY_COLUMN_WEIGHT
                } else NORMAL_COLUMN_WEIGHT
                )
                applyTo(binding.wrapper)
            }
        }

        private fun TextView.setTextOrHide(
            text: String?, fontFamily: Typeface? = null, textSize: Float? = null
        ) {
            if (text != null) {
                this.text = text
                // getDimensionPixelSize already gives pixels, so the size is set in raw pixel
                // units to avoid scaling it a second time.
                textSize?.let { this.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
                fontFamily?.let { this.typeface = it }
                show()
            } else hide()
        }

        companion object {
            /**
             * The win column's width as a fraction of the parent: 0.33 for ordinary rows and 0.95
             * for the summary.
             */
            const val NORMAL_COLUMN_WEIGHT = 0.33f
            const val SUMMARY_COLUMN_WEIGHT = 0.95f
        }
    }

    class NewCouponWinInfoSeparatorHolder(view: View) : RecyclerView.ViewHolder(view)
}
