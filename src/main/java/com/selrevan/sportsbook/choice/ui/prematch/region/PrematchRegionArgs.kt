/*
 * Holds the sport and region ids that the region view model is built from.
 */
package com.selrevan.sportsbook.choice.ui.prematch.region

data class PrematchRegionArgs(
    val sportId: Long,
    val regionId: Long
)
