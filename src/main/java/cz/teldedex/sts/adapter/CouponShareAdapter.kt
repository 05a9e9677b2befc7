/*
 * Lists the odds of one coupon item for sharing. onRefreshData copies every entry of
 * couponItem.odds into the cache in order and returns true even when there are none. onCreateView
 * inflates a share panel for each row and wraps it in a MatchTipShareHolder.
 */
package cz.teldedex.sts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cz.teldedex.lib.base.EntityAdapter
import cz.teldedex.lib.base.EntityItem
import cz.teldedex.lib.base.EntityList
import cz.teldedex.lib.base.LibActivity
import cz.teldedex.lib.base.ViewHolder
import cz.teldedex.lib.model.CouponItem
import cz.teldedex.sts.R
import cz.teldedex.sts.holder.MatchTipShareHolder

class CouponShareAdapter(
    activity: LibActivity,
    val couponItem: CouponItem
) : EntityAdapter(activity) {

    override fun onRefreshData(pCache: EntityList<EntityItem>): Boolean {
        couponItem.odds.forEach {
            pCache.add(it)
        }
        return true
    }

    override fun onCreateView(
        mActivity: LibActivity,
        pInflater: LayoutInflater,
        pType: Int,
        pIndex: Int,
        pParent: ViewGroup
    ): ViewHolder<*> {
        val view: View = pInflater.inflate(R.layout._new_match_tip_share_panel, pParent, false)
        // The holder also receives the adapter's current count.
        return MatchTipShareHolder(view, count)
    }
}
