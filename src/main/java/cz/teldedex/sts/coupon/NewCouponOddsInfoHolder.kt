/*
 * Shows a coupon's bet errors as a small table inside one RecyclerView row. bind turns each
 * BetErrorItem into a Values row of its count and its min and max money text, with dots swapped
 * for commas. It then gives those rows to the nested BaseAdapter, which draws them into the list
 * view. getView reuses row views by storing a ViewHolder in each view's tag.
 */
package cz.teldedex.sts.coupon

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cz.teldedex.lib.model.BetErrorItem
import cz.teldedex.sts.App
import cz.teldedex.sts.Convert
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.CouponCombiInfoErrLayoutBinding
import cz.teldedex.sts.util.toggle

class NewCouponOddsInfoHolder(pView: View) : RecyclerView.ViewHolder(pView) {

    private val binding = CouponCombiInfoErrLayoutBinding.bind(
        pView.findViewById(R.id.coupon_combi_info_err_lay)
    )

    /**
     * Each call builds a new adapter from scratch, so rows from an earlier bind never stay behind;
     * an empty errs list gives an empty table.
     */
    fun bind(errs: ArrayList<BetErrorItem>, alpha: Float) {
        val values = ArrayList<Values>()
        for (err in errs) {
            values.add(Values(
                err.count.toString(),
                getFromText(err),
                getToText(err)
            ))
        }
        binding.root.alpha = alpha
        binding.listviewCombiInfo.adapter = Adapter(values)
    }

    private fun getFromText(err: BetErrorItem): String {
        // Only the min value passes false to prettyMoneyValue; the max value uses the call's
        // default.
        return dotToComma(Convert.prettyMoneyValue(err.min, false))
    }

    private fun getToText(err: BetErrorItem): String {
        return dotToComma(Convert.prettyMoneyValue(err.max))
    }

    private fun dotToComma(text: String): String {
        // Every dot is replaced, not just the first, so "12.50" becomes "12,50".
        return text.replace(".", ",")
    }

    fun refreshView() {
        // Redraws the content layout only; it does not rebuild the rows, so it shows no new errors
        // without another bind.
        binding.layoutCombiInfoContent.invalidate()
    }

    class Adapter(private val values: ArrayList<Values>)
        : BaseAdapter() {

        override fun getCount(): Int {
            return values.size
        }

        override fun getItem(position: Int): Any {
            return values[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * A null convertView inflates a new row and caches its child views in a ViewHolder; a
         * recycled view reuses the cached holder, so findViewById runs once per inflated row.
         */
        override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {

            val v: View
            val holder: ViewHolder

            if (convertView == null) {
                v = App.getLayoutRes(R.layout.coupon_combi_info_err_item,
                    viewGroup)

                holder = ViewHolder()
                holder.idText = v.findViewById(R.id.coupon_combi_info_err_id)
                holder.valueFromText = v.findViewById(R.id.coupon_combi_info_err_from)
                holder.valueToText = v.findViewById(R.id.coupon_combi_info_err_to)
                holder.separator = v.findViewById(R.id.coupon_combi_info_err_separator)

                v.tag = holder
            } else {
                v = convertView
                // This cast holds because every view this adapter creates gets a ViewHolder tag
                // before it is returned.
                holder = v.tag as ViewHolder
            }

            val item = getItem(position) as Values
            holder.idText?.text = item.id
            holder.valueFromText?.text = item.valueFrom
            holder.valueToText?.text = item.valueTo
            // no separator below the last row
            holder.separator?.toggle(position < values.size - 1)

            return v
        }
    }

    /**
     * Its fields start null and are filled just after inflation, which is why getView writes to
     * them with safe calls.
     */
    class ViewHolder {
        var idText: TextView? = null
        var valueFromText: TextView? = null
        var valueToText: TextView? = null
        var separator: View? = null
    }

    data class Values(
        val id: String,
        val valueFrom: String,
        val valueTo: String
    )
}
