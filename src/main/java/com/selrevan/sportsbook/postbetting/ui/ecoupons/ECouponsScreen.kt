/*
 * Declares what an e-coupons tab gives its UI: an observable view state, a stream of events and an
 * actions object the UI calls. Every action has an empty default body, so an implementer overrides
 * only the calls it handles.
 */
package com.selrevan.sportsbook.postbetting.ui.ecoupons

import com.arkivanov.decompose.value.Value
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetGroup
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsTabScreen
import kotlinx.coroutines.flow.Flow

interface ECouponsScreen : MyBetsTabScreen {
    val actions: Actions
    val events: Flow<ECouponsEvents>
    val viewState: Value<ECouponsViewState>

    /**
     * Because all bodies are empty, an object with no overrides is a valid implementation that
     * does nothing.
     */
    interface Actions {
        fun loadECoupons() {}
        fun deleteItem(ticket: Ticket) {}
        fun deleteAllItems() {}
        fun addItemToECoupon(ticket: Ticket) {}
        fun onCopyTicket(groups: List<BetGroup>, couponType: CouponType) {}
        fun onTabSelected() {}
        fun onOfferClick() {}
        fun onItemClick(ticketNumber: String) {}
    }
}
