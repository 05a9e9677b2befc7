/*
 * Callback contract for a tickets list screen, covering tab selection, item clicks, paging,
 * cashout, offers, copying a ticket's bet groups and login.
 */
package com.selrevan.sportsbook.postbetting.ui.tickets

import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetGroup
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Cashout

/**
 * Every callback has an empty default body, so an implementer overrides only the ones it needs.
 */
interface TicketsActions {
  fun onTabSelected() { }

  fun onItemClick(ticketNumber: String) { }

  fun onLoadMore() { }

  fun onCashoutClick(cashout: Cashout, isDeposit: Boolean) { }

  fun onOfferClick() { }

  fun onCopyTicket(groups: List<BetGroup>, couponType: CouponType) { }

  fun onLoginClick(){ }
}
