/*
 * Shows a list of win-info rows, each either a title/value row with an optional description or a
 * plain separator. setData replaces the whole list, getItemViewType turns each item's isSeparator
 * flag into a view type, and onCreateViewHolder inflates the matching layout for it. Only
 * title/value holders are bound. Each such holder records its original value color and bottom
 * padding when it is created, so rebinding a recycled view can put them back.
 */
package cz.teldedex.sts.coupon.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.CouponWinInfoItemBinding
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.show

class NewCouponWinInfoAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mData = mutableListOf<CouponWinInfoItem>()
    /**
     * The items are copied into mData, so later changes to the caller's list appear only after
     * setData is called again, and notifyDataSetChanged rebinds every row.
     */
    fun setData(data: ArrayList<CouponWinInfoItem>) {
        mData.clear()
        mData.addAll(data)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = CouponWinInfoViewType.getFromViewType(viewType)
        return when (type) {
            CouponWinInfoViewType.Item -> NewCouponWinInfoItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.coupon_win_info_item, parent, false))
            CouponWinInfoViewType.Separator -> NewCouponWinInfoSeparatorHolder(LayoutInflater.from(parent.context).inflate(R.layout.coupon_win_info_separator, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Separator items get view type 1 and all other items get 0, which getFromViewType maps
        // back to a holder class.
        return if (mData[position].isSeparator) CouponWinInfoViewType.Separator.viewType else CouponWinInfoViewType.Item.viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Separator holders are skipped because their layout carries no item data.
        if (holder is NewCouponWinInfoItemHolder){
            holder.bind(mData[position])
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    data class CouponWinInfoItem(
        val title: String = "",
        val value: String = "",
        val description: String? = null,
        val isSeparator: Boolean = false,
        val isSummary: Boolean = false,
        val valueColorOverride: Int? = null,
    )

    enum class CouponWinInfoViewType(val viewType: Int) {
        Item(0),
        Separator(1);

        companion object {
            /**
             * A view type with no matching entry, such as 5, falls back to Item.
             */
            fun getFromViewType(viewType: Int): CouponWinInfoViewType {
                values().forEach { type ->
                    if (type.viewType == viewType) {
                        return type
                    }
                }
                return Item
            }
        }
    }

    class NewCouponWinInfoSeparatorHolder(view: View) : RecyclerView.ViewHolder(view)

    class NewCouponWinInfoItemHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val binding = CouponWinInfoItemBinding.bind(view)
        /**
         * This is read before bind ever sets an override color, so a recycled holder whose
         * previous item had an override gets its default color back.
         */
        private val defaultValueColors = binding.valueTextview.textColors
        /**
         * This keeps the wrapper's bottom padding from before any summary padding is applied, for
         * the same reason.
         */
        private val defaultBottomPadding = binding.wrapper.paddingBottom

        companion object {
            const val LETTER_SPACING = 0.02f
            const val SUMMARY_LETTER_SPACING = 0.015f
        }

        fun bind(item: CouponWinInfoItem) {
            // Summary rows use _new_text_14 with inter_bold, and other rows use _new_text_12 with
            // inter_semibold. The title and value share this size, letter spacing and font.
            val sizePx: Float =
                view.context.resources.getDimensionPixelSize(if (item.isSummary) R.dimen._new_text_14 else R.dimen._new_text_12).toFloat()
            val letterSpacing = if (item.isSummary) SUMMARY_LETTER_SPACING else LETTER_SPACING
            val font = ResourcesCompat.getFont(view.context,
                if (item.isSummary) R.font.inter_bold else R.font.inter_semibold
            )
            binding.titleTextview.apply {
                // The size is already in pixels from getDimensionPixelSize, so it is set as
                // COMPLEX_UNIT_PX rather than the default sp unit.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
                text = item.title
                setLetterSpacing(letterSpacing)
                typeface = font
            }
            binding.valueTextview.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
                // The override color is used when present, else the default color.
                if (item.valueColorOverride != null) {
                    setTextColor(context.getColor(item.valueColorOverride))
                } else {
                    setTextColor(defaultValueColors)
                }
                text = item.value
                setLetterSpacing(letterSpacing)
                typeface = font
            }
            binding.descriptionTextview.setTextOrHide(item.description)
            // Summary rows get _new_space_32 as bottom padding. Other rows use the wrapper's
            // original bottom padding.
            binding.wrapper.setPadding(
                binding.wrapper.paddingLeft,
                binding.wrapper.paddingTop,
                binding.wrapper.paddingRight,
                if (item.isSummary) App.getDimenRes(R.dimen._new_space_32) else defaultBottomPadding
            )
        }

        /**
         * A null description hides the view, while an empty string is still set and shown.
         */
        private fun TextView.setTextOrHide(text: String?) {
            if (text != null) {
                this.text = text
                show()
            } else {
                hide()
            }
        }
    }
}
