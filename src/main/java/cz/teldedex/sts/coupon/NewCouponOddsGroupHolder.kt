/*
 * Binds one group header row of a combination coupon: alpha dims the row, the name is the
 * localized group string followed by the item's combiName, and sumCourse is shown unchanged.
 */
package cz.teldedex.sts.coupon

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cz.teldedex.lib.model.CombiItem
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.CouponCombiGroupBinding

class NewCouponOddsGroupHolder(pView: View) : RecyclerView.ViewHolder(pView) {

    private val binding = CouponCombiGroupBinding.bind(pView.findViewById(R.id.coupon_combi_group_lay))

    fun bind(item: CombiItem.CombiInfoItem, position: Int, alpha: Float) {
        with(binding) {
            root.alpha = alpha

            couponGroupName.text = getGroupName(item)
            couponGroupSumCourse.text = item.sumCourse
        }
    }

    private fun getGroupName(item: CombiItem.CombiInfoItem): String {
        return App.getStringRes(R.string.group) + " " + item.combiName
    }
}
