/*
 * A singleton betslip-visit event whose tag and single section parameter are the same on every
 * log.
 */
package com.selrevan.sportsbook.betting.domain.util.analytics

data object BetslipVisited : BetslipAnalyticsEvent {
    override val tag: String = Event.BETSLIP_VISIT
    override val params: Map<String, Any> = mapOf("section_name" to "Betslip")
}
