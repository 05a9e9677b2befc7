/*
 * Reports the same four values as the click event, under a view tag and without the click-type and
 * content keys.
 */
package com.selrevan.sportsbook.betting.domain.util.analytics

data class MultiwinOptionShown(
    val isLive: Boolean,
    val stake: Double,
    val totalWin:Double,
    val totalOdd: Double
): BetslipAnalyticsEvent{
    override val tag: String = "multi_multiwin_choice_view"
    /**
     * A getter builds a fresh map on every read.
     */
    override val params: Map<String, Any>
        get() = mapOf(
            "section_name" to "Betslip",
            "event_click" to "multi_dropdownlist_coupontype_multi",
            "is_live" to isLive,
            "multi_edit_value_1" to stake,
            "multi_edit_value_2" to totalWin,
            "multi_edit_value_3" to totalOdd
        )
}
