/*
 * Contract for betslip events, giving a tag and params that BetslipAnalytics.logEvent forwards
 * unchanged.
 */
package com.selrevan.sportsbook.betting.domain.util.analytics

interface BetslipAnalyticsEvent {
    val tag: String
    val params: Map<String, Any>
}
