/*
 * Turns a coupon item list into the set of its ids; duplicate ids collapse to one entry and an
 * empty list gives an empty set.
 */
package com.selrevan.sportsbook.choice.ui.prematch.league

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem

internal object CouponItemsToIds : (List<CouponItem>) -> HashSet<Long> {
    override fun invoke(items: List<CouponItem>): HashSet<Long> {
        return items
            .map(CouponItem::id)
            .toHashSet()
    }
}
