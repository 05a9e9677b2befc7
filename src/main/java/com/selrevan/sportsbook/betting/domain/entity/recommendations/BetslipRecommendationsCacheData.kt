/*
 * Cached recommendation state: the stored event–selection pairs and whether the tooltip was
 * already shown.
 */
package com.selrevan.sportsbook.betting.domain.entity.recommendations

data class BetslipRecommendationsCacheData(
    val eventSelectionIds: List<EventSelectionPair>,
    val tooltipDisplayed: Boolean,
) {
    companion object Defaults {
        const val EVENT_SELECTION_IDS = ""
        /**
         * The tooltip starts as not yet displayed.
         */
        const val TOOLTIP_DISPLAYED = false
    }
}
