/*
 * String tags passed as event names to Analytics.logEvent, either through
 * BetslipAnalyticsEvent.tag or directly for the placement status event.
 */
package com.selrevan.sportsbook.betting.domain.util.analytics

object Event {
    const val PLACEMENT_STATUS = "bet_placement_status"
    const val MULTIWIN_OVERVIEW_CLICK = "multi_overview_click"
    const val MULTIWIN_MULTI_CHOICE_VIEW = "multi_multiwin_choice_view"
    const val MULTIWIN_MULTI_CHOICE_CLICK = "multi_multiwin_choice_click"
    const val BETSLIP_VISIT = "betslip_visit"
    const val TICKET_SELECT_CLICK = "ticket_selector_click"
}
