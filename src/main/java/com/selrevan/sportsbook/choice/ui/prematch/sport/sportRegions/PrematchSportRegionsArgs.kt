/*
 * Holds the sport id and code that open the regions screen.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport.sportRegions

data class PrematchSportRegionsArgs(
    val sportId: Long,
    val sportCode: String,
)
