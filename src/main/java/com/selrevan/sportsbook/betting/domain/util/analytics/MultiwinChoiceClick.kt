/*
 * Describes a betslip analytics event with a fixed tag, carrying the live flag, stake, total win
 * and total odds as parameters.
 */
package com.selrevan.sportsbook.betting.domain.util.analytics

data class MultiwinChoiceClick(
    val isLive : Boolean,
    val stake : Double,
    val totalWin : Double,
    val totalOdd : Double
) : BetslipAnalyticsEvent{
    override val tag: String = "multi_multiwin_choice_click"
    /**
     * Built once at construction, so the map keeps the constructor values; stake, total win and
     * total odds go to edit-value keys 1, 2 and 3.
     */
    override val params: Map<String, Any> = mapOf(
            "section_name" to "Betslip",
            "event_click" to "multi_dropdownlist_coupontype_multi",
            "event_click_type" to "button",
            "select_content" to "user_modification",
            "is_live" to isLive,
            "multi_edit_value_1" to stake,
            "multi_edit_value_2" to totalWin,
            "multi_edit_value_3" to totalOdd
        )
}
