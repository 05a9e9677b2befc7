/*
 * Spinner adapter over strings in which any item equal to CLOSE_MARK is drawn as a close icon
 * instead of text. getView reuses convertView through a ViewHolder kept in the view's tag, then
 * shows either the icon or the text.
 */
package cz.teldedex.sts.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.util.toggle

class NewCouponSpinnerAdapter(private val spinnerItems: List<String>) : BaseAdapter() {
    override fun getCount(): Int = spinnerItems.size

    override fun getItem(position: Int): String = spinnerItems[position]

    /**
     * Every position reports id 0.
     */
    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var holder: ViewHolder
        var item: View

        if (convertView == null) {
            holder = ViewHolder()

            // A new row is inflated only when there is no view to reuse; its holder is stored in
            // the tag for later calls.
            item = App.getLayoutRes(R.layout.coupon_combi_spinner_item, null)
            holder.text = item.findViewById(R.id.spinner_text)
            holder.close = item.findViewById(R.id.image_close)

            item.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            item = convertView
        }

        val showClose = getItem(position) == CLOSE_MARK

        // Both views are set on every bind because a recycled row may have last shown the other
        // kind of item.
        holder.close?.toggle(showClose)
        holder.text?.let {

            it.toggle(!showClose)
            if (!showClose) {
                it.text = spinnerItems[position]
            }
        }
        return item
    }

    class ViewHolder {
        var close: AppCompatImageView? = null
        var text: TextView? = null
    }

    companion object {
        const val CLOSE_MARK = "XX"
    }
}
