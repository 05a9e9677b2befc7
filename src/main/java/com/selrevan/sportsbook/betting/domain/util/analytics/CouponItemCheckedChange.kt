/*
 * Describes one selection being unselected or reselected on the coupon, as an event carrying the
 * stake and the coupon win before and after the change. The selection's names, market id and odd
 * are read from the CouponItem when params is built.
 */
package com.selrevan.sportsbook.betting.domain.util.analytics

import com.selrevan.sportsbook.betting.domain.extension.contestantsName
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem

data class CouponItemCheckedChange(
    val isLive: Boolean,
    val winBefore: Double,
    val winAfter: Double,
    val stake: Double,
    val couponItem: CouponItem
) : BetslipAnalyticsEvent {
    override val tag: String = Event.TICKET_SELECT_CLICK
    /**
     * Rebuilt through the getter on each access, so it reflects the couponItem's state at the time
     * it is read.
     */
    override val params: Map<String, Any>
        get() = mapOf(
            "section_name" to "Coupon",
            "event_click" to "Ticket",
            "event_details" to couponItem.contestantsName,
            "id_opportunity" to couponItem.selection.marketId,
            "event_details_odds" to couponItem.selection.odd,
            "event_details_coupon_value_now" to winBefore,
            "event_details_coupon_value_after" to winAfter,
            "event_click_type" to if(couponItem.checkedState == CouponItem.CheckedState.Unchecked) "unselect" else "reselected",
            "bets_product" to (couponItem.event?.name ?: ""),
            "coupon_stake" to stake
        )

}
